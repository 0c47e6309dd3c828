package app.canteen;

import V5.l_2;

import j6.t_2;

/**
 * Wraps an l_2 value. The static Impl methods work on the raw value, so callers can skip creating
 * a wrapper.
 */
public final class Coordinates {
   private final l_2 coordinates;

   private Coordinates(l_2 coordinates) {
      this.coordinates = coordinates;
   }

   /**
    * Returns the argument itself; no wrapper is created.
    */
   public static l_2 create(l_2 coordinates) {
      t_2.h(coordinates, "coordinates");
      return coordinates;
   }

   public static final double getLatitude(l_2 coordinates) {
      // c() and d() must return a Number, or the cast throws ClassCastException.
      return ((Number) coordinates.c()).doubleValue();
   }

   public static final double getLongitude(l_2 coordinates) {
      return ((Number) coordinates.d()).doubleValue();
   }

   public static final Coordinates box(l_2 v) {
      return new Coordinates(v);
   }

   /**
    * Only a Coordinates wrapper can match. A raw l_2 passed as other gives false.
    */
   public static boolean equalsImpl(l_2 $this, Object other) {
      boolean result;
      if (other instanceof Coordinates) {
         if (t_2.c($this, ((Coordinates) other).unbox())) {
            result = true;
         } else {
            result = false;
         }
      } else {
         result = false;
      }

      return result;
   }

   public static final boolean equalsImpl0(l_2 first, l_2 second) {
      return t_2.c(first, second);
   }

   public static int hashCodeImpl(l_2 $this) {
      return $this.hashCode();
   }

   public static String toStringImpl(l_2 $this) {
      return "Coordinates(coordinates=" + $this + ")";
   }

   @Override
   public boolean equals(Object other) {
      return equalsImpl(this.coordinates, other);
   }

   @Override
   public int hashCode() {
      return hashCodeImpl(this.coordinates);
   }

   public final l_2 unbox() {
      return this.coordinates;
   }

   @Override
   public String toString() {
      return toStringImpl(this.coordinates);
   }
}
