package app.canteen;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a Pair value. The static Impl methods work on the raw value, so callers can skip creating
 * a wrapper.
 */
public final class Coordinates {
   private final Pair coordinates;

   private Coordinates(Pair coordinates) {
      this.coordinates = coordinates;
   }

   /**
    * Returns the argument itself; no wrapper is created.
    */
   public static Pair<Double, Double> create(Pair<Double, Double> coordinates) {
      Intrinsics.checkNotNullParameter(coordinates, "coordinates");
      return coordinates;
   }

   public static final double getLatitude(Pair coordinates) {
      // getFirst() and getSecond() must return a Number, or the cast throws ClassCastException.
      return ((Number) coordinates.getFirst()).doubleValue();
   }

   public static final double getLongitude(Pair coordinates) {
      return ((Number) coordinates.getSecond()).doubleValue();
   }

   public static final Coordinates box(Pair v) {
      return new Coordinates(v);
   }

   /**
    * Only a Coordinates wrapper can match. A raw Pair passed as other gives false.
    */
   public static boolean equalsImpl(Pair $this, Object other) {
      boolean result;
      if (other instanceof Coordinates) {
         if (Intrinsics.areEqual($this, ((Coordinates) other).unbox())) {
            result = true;
         } else {
            result = false;
         }
      } else {
         result = false;
      }

      return result;
   }

   public static final boolean equalsImpl0(Pair first, Pair second) {
      return Intrinsics.areEqual(first, second);
   }

   public static int hashCodeImpl(Pair $this) {
      return $this.hashCode();
   }

   public static String toStringImpl(Pair $this) {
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

   public final Pair unbox() {
      return this.coordinates;
   }

   @Override
   public String toString() {
      return toStringImpl(this.coordinates);
   }
}
