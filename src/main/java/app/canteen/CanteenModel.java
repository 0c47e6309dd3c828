/*
 * Holds one canteen's data in final fields. The private constructor rejects a null id, name,
 * address, city or notes, and the public constructor with a trailing marker only delegates to it.
 * Seven getters expose some of the fields, while equals, hashCode and toString use all of them.
 * Coordinates are compared, hashed and printed through static Coordinates helpers rather than
 * Pair's own methods. Two models are equal only when every field matches, so models that differ
 * only in frequency or isFavorite are unequal.
 */
package app.canteen;

import kotlin.Pair;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * equals, hashCode and toString cover all thirteen fields, so a new field must be added to all
 * three.
 */
public final class CanteenModel {
   private final String address;
   /**
    * Nullable (latitude, longitude) pair, as the Kotlin Coordinates alias describes it.
    */
   private final Pair<Double, Double> coordinates;
   private final String id;
   private final String city;
   private final String name;
   private final String fullName;
   private final String urlDetail;
   private final String urlLogo;
   private final String urlMeals;
   /**
    * Nullable boxed Long, unlike the primitive frequency, so equals compares it with
    * Intrinsics.areEqual rather than !=.
    */
   private final Long mId;
   /**
    * Raw Map with no type arguments. equals and hashCode use the map's own methods, which for
    * standard Map implementations compare entries regardless of iteration order.
    */
   private final Map notes;
   private final long frequency;
   private final boolean isFavorite;

   /**
    * mId, fullName, coordinates and the three URLs may be null. hashCode dereferences id, name,
    * address, city and notes directly.
    */
   private CanteenModel(String id, Long mId, String name, String fullName, String address, Pair<Double, Double> coordinates, String city, String urlDetail, String urlLogo, String urlMeals, Map notes, long frequency, boolean isFavorite) {
      super();
      // All five checks run before any field is assigned, so a null required argument throws with
      // that parameter's name and no partly filled model is built.
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(address, "address");
      Intrinsics.checkNotNullParameter(city, "city");
      Intrinsics.checkNotNullParameter(notes, "notes");
      this.id = id;
      this.mId = mId;
      this.name = name;
      this.fullName = fullName;
      this.address = address;
      this.coordinates = coordinates;
      this.city = city;
      this.urlDetail = urlDetail;
      this.urlLogo = urlLogo;
      this.urlMeals = urlMeals;
      // The map reference is kept as given, so later changes to that map by whoever holds it show
      // up in equals, hashCode and toString.
      this.notes = notes;
      this.frequency = frequency;
      this.isFavorite = isFavorite;
   }

   public final String getId() {
      return this.id;
   }

   public final String getName() {
      return this.name;
   }

   public final String getAddress() {
      return this.address;
   }

   public final Pair<Double, Double> getCoordinates() {
      return this.coordinates;
   }

   public final String getUrlDetail() {
      return this.urlDetail;
   }

   public final String getUrlLogo() {
      return this.urlLogo;
   }

   public final boolean isFavorite() {
      return this.isFavorite;
   }

   @Override
   public boolean equals(Object other) {
      // Identity shortcut that skips all field comparisons.
      if (this == other) {
         return true;
      } else if (!(other instanceof CanteenModel)) {
         // Reached for null and for any object that is not a CanteenModel, since instanceof is
         // false for null.
         return false;
      } else {
         CanteenModel otherCanteen = (CanteenModel) other;
         // Intrinsics.areEqual is null-safe: two nulls are equal, and otherwise it calls equals on
         // the first value. Fields are checked one by one, and the first mismatch returns false
         // without looking at the rest.
         if (!Intrinsics.areEqual(this.id, otherCanteen.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.mId, otherCanteen.mId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, otherCanteen.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.fullName, otherCanteen.fullName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.address, otherCanteen.address)) {
            return false;
         } else {
            // Null coordinates equal only null. Non-null values compare through
            // Coordinates.equalsImpl0 without creating a wrapper.
            Pair ownCoordinates = this.coordinates;
            Pair otherCoordinates = otherCanteen.coordinates;
            boolean coordinatesEqual;
            if (ownCoordinates == null) {
               if (otherCoordinates == null) {
                  coordinatesEqual = true;
               } else {
                  coordinatesEqual = false;
               }
            } else if (otherCoordinates != null) {
               coordinatesEqual = Coordinates.equalsImpl0(ownCoordinates, otherCoordinates);
            } else {
               coordinatesEqual = false;
            }

            if (!coordinatesEqual) {
               return false;
            } else if (!Intrinsics.areEqual(this.city, otherCanteen.city)) {
               return false;
            } else if (!Intrinsics.areEqual(this.urlDetail, otherCanteen.urlDetail)) {
               return false;
            } else if (!Intrinsics.areEqual(this.urlLogo, otherCanteen.urlLogo)) {
               return false;
            } else if (!Intrinsics.areEqual(this.urlMeals, otherCanteen.urlMeals)) {
               return false;
            } else if (!Intrinsics.areEqual(this.notes, otherCanteen.notes)) {
               return false;
            } else if (this.frequency != otherCanteen.frequency) {
               return false;
            } else {
               return this.isFavorite == otherCanteen.isFavorite;
            }
         }
      }
   }

   @Override
   public int hashCode() {
      // A 31-multiplier chain in the same order as equals, where null fields contribute 0.
      // Example: an id hashing to 97 gives 97 * 31 = 3007 before mId is added.
      int result = this.id.hashCode() * 31;
      Long ownMId = this.mId;
      // Int arithmetic wraps silently on overflow, and the wrapped result is still the same for
      // the same field values.
      result = ((result + (ownMId == null ? 0 : ownMId.hashCode())) * 31 + this.name.hashCode()) * 31;
      String ownFullName = this.fullName;
      result = ((result + (ownFullName == null ? 0 : ownFullName.hashCode())) * 31 + this.address.hashCode()) * 31;
      Pair ownCoordinates = this.coordinates;
      // Coordinates are hashed with Coordinates.hashCodeImpl rather than Pair.hashCode, in step
      // with equals using Coordinates.equalsImpl0.
      result = ((result + (ownCoordinates == null ? 0 : Coordinates.hashCodeImpl(ownCoordinates))) * 31 + this.city.hashCode()) * 31;
      String ownUrlDetail = this.urlDetail;
      result = (result + (ownUrlDetail == null ? 0 : ownUrlDetail.hashCode())) * 31;
      String ownUrlLogo = this.urlLogo;
      result = (result + (ownUrlLogo == null ? 0 : ownUrlLogo.hashCode())) * 31;
      String ownUrlMeals = this.urlMeals;
      // Long.hashCode folds the high 32 bits into the low ones, e.g. 1L << 32 hashes to 1.
      result = (((result + (ownUrlMeals != null ? ownUrlMeals.hashCode() : 0)) * 31 + this.notes.hashCode()) * 31 + Long.hashCode(this.frequency)) * 31;
      // isFavorite adds 1 or 0 as the final term.
      int favorite = this.isFavorite ? 1 : 0;
      return result + favorite;
   }

   @Override
   public String toString() {
      String ownId = this.id;
      Long ownMId = this.mId;
      String ownName = this.name;
      String ownFullName = this.fullName;
      String ownAddress = this.address;
      Pair ownCoordinates = this.coordinates;
      String coordinatesText;
      // Other nullable fields print as "null" through concatenation on their own. Coordinates need
      // this branch because Coordinates.toStringImpl is only ever called with a non-null pair.
      if (ownCoordinates == null) {
         coordinatesText = "null";
      } else {
         coordinatesText = Coordinates.toStringImpl(ownCoordinates);
      }

      String ownCity = this.city;
      String ownUrlDetail = this.urlDetail;
      String ownUrlLogo = this.urlLogo;
      String ownUrlMeals = this.urlMeals;
      Map ownNotes = this.notes;
      long ownFrequency = this.frequency;
      boolean ownFavorite = this.isFavorite;
      // The text starts with "Canteen(" rather than the class name, e.g. "Canteen(id=7, mId=null,
      // name=Main, ..., isFavorite=false)".
      return "Canteen(id=" + ownId + ", mId=" + ownMId + ", name=" + ownName + ", fullName=" + ownFullName + ", address=" + ownAddress + ", coordinates=" + coordinatesText + ", city=" + ownCity + ", urlDetail=" + ownUrlDetail + ", urlLogo=" + ownUrlLogo + ", urlMeals=" + ownUrlMeals + ", notes=" + ownNotes + ", frequency=" + ownFrequency + ", isFavorite=" + ownFavorite + ")";
   }

   /**
    * The trailing marker parameter is ignored. It only makes this public signature distinct from the
    * private one.
    */
   public CanteenModel(String id, Long mId, String name, String fullName, String address, Pair<Double, Double> coordinates, String city, String urlDetail, String urlLogo, String urlMeals, Map notes, long frequency, boolean isFavorite, DefaultConstructorMarker marker) {
      this(id, mId, name, fullName, address, coordinates, city, urlDetail, urlLogo, urlMeals, notes, frequency, isFavorite);
   }
}
