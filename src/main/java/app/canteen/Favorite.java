package app.canteen;

import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * equals and hashCode use the same eight fields in the same order and must stay in step.
 */
public final class Favorite {
   private final String id;
   private final String mealName;
   private final LocalDate mealDate;
   private final PriceModel price;
   private final String canteenName;
   private final Map notes;
   private final String urlPicture;
   private final String urlDetail;

   /**
    * urlPicture and urlDetail may be null. hashCode dereferences the other six fields directly.
    */
   public Favorite(String id, String mealName, LocalDate mealDate, PriceModel price, String canteenName, Map notes, String urlPicture, String urlDetail) {
      super();
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(mealName, "mealName");
      Intrinsics.checkNotNullParameter(mealDate, "mealDate");
      Intrinsics.checkNotNullParameter(price, "price");
      Intrinsics.checkNotNullParameter(canteenName, "canteenName");
      Intrinsics.checkNotNullParameter(notes, "notes");
      this.id = id;
      this.mealName = mealName;
      this.mealDate = mealDate;
      this.price = price;
      this.canteenName = canteenName;
      this.notes = notes;
      this.urlPicture = urlPicture;
      this.urlDetail = urlDetail;
   }

   public final String getId() {
      return this.id;
   }

   public final String getMealName() {
      return this.mealName;
   }

   public final String getUrlPicture() {
      return this.urlPicture;
   }

   public final PriceModel getPrice() {
      return this.price;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof Favorite)) {
         return false;
      }
      Favorite otherFavorite = (Favorite) other;
      if (!Intrinsics.areEqual(this.id, otherFavorite.id)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.mealName, otherFavorite.mealName)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.mealDate, otherFavorite.mealDate)) {
         return false;
      }
      // Price equality depends on PriceModel.equals.
      if (!Intrinsics.areEqual(this.price, otherFavorite.price)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.canteenName, otherFavorite.canteenName)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.notes, otherFavorite.notes)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.urlPicture, otherFavorite.urlPicture)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.urlDetail, otherFavorite.urlDetail)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // Example: an id hashing to 1 and a mealName hashing to 2 give 1 * 31 + 2 = 33 before
      // mealDate is added.
      int result = (((((this.id.hashCode() * 31 + this.mealName.hashCode()) * 31 + this.mealDate.hashCode()) * 31 + this.price.hashCode()) * 31 + this.canteenName.hashCode()) * 31 + this.notes.hashCode()) * 31;
      String ownUrlPicture = this.urlPicture;
      // A null URL contributes 0, so it adds the same term as a string whose hash is 0.
      result = (result + (ownUrlPicture == null ? 0 : ownUrlPicture.hashCode())) * 31;
      String ownUrlDetail = this.urlDetail;
      return result + (ownUrlDetail != null ? ownUrlDetail.hashCode() : 0);
   }

   @Override
   public String toString() {
      // Every field is printed, the notes map included.
      return "Favorite(id=" + this.id + ", mealName=" + this.mealName + ", mealDate=" + this.mealDate + ", price=" + this.price + ", canteenName=" + this.canteenName + ", notes=" + this.notes + ", urlPicture=" + this.urlPicture + ", urlDetail=" + this.urlDetail + ")";
   }
}
