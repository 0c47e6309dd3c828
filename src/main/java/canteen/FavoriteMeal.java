/*
 * Holds an immutable snapshot of a meal saved as a favorite, stored by Room in the favorite_meals
 * table under its id. Besides name, date and canteen id, it keeps a free-form price string next to
 * four optional Float prices, plus optional notes and two URLs. equals, hashCode and toString
 * cover all twelve fields in the same order, so two favorites with identical data are equal and
 * hash alike whatever the instance.
 */
package canteen;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "favorite_meals")
public final class FavoriteMeal {
    /**
     * Room primary key, marked non-null; the constructor enforces this as well.
     */
    @PrimaryKey @NonNull
    private final String id;
    private final String mealName;
    private final LocalDate mealDate;
    /**
     * price is text while the four Float fields below hold numbers; any of these five may be null,
     * and null counts as its own value in equals and hashes as 0.
     */
    private final String price;
    private final Float studentPrice;
    private final Float employeePrice;
    private final Float pupilPrice;
    private final Float otherPrice;
    private final String canteenId;
    private final String notes;
    private final String urlPicture;
    private final String urlDetail;

    public FavoriteMeal(String id, String mealName, LocalDate mealDate, String price, Float studentPrice, Float employeePrice, Float pupilPrice, Float otherPrice, String canteenId, String notes, String urlPicture, String urlDetail) {
        // Only id, mealName, mealDate and canteenId are required; a null among them throws before
        // any assignment, while the other eight fields accept null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(mealName, "mealName");
        Intrinsics.checkNotNullParameter(mealDate, "mealDate");
        Intrinsics.checkNotNullParameter(canteenId, "canteenId");
        this.id = id;
        this.mealName = mealName;
        this.mealDate = mealDate;
        this.price = price;
        this.studentPrice = studentPrice;
        this.employeePrice = employeePrice;
        this.pupilPrice = pupilPrice;
        this.otherPrice = otherPrice;
        this.canteenId = canteenId;
        this.notes = notes;
        this.urlPicture = urlPicture;
        this.urlDetail = urlDetail;
    }

    public final String getCanteenId() {
        return this.canteenId;
    }

    public final Float getEmployeePrice() {
        return this.employeePrice;
    }

    public final String getId() {
        return this.id;
    }

    public final LocalDate getMealDate() {
        return this.mealDate;
    }

    public final String getMealName() {
        return this.mealName;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FavoriteMeal)) {
            return false;
        }
        // Each field uses null-safe equality, so two nulls match; for the Float prices this falls
        // to Float.equals, under which NaN equals NaN and 0.0f differs from -0.0f.
        FavoriteMeal favoriteMeal = (FavoriteMeal) obj;
        if (!Intrinsics.areEqual(this.id, favoriteMeal.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mealName, favoriteMeal.mealName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mealDate, favoriteMeal.mealDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.price, favoriteMeal.price)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.studentPrice, favoriteMeal.studentPrice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.employeePrice, favoriteMeal.employeePrice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pupilPrice, favoriteMeal.pupilPrice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherPrice, favoriteMeal.otherPrice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.canteenId, favoriteMeal.canteenId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notes, favoriteMeal.notes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.urlPicture, favoriteMeal.urlPicture)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.urlDetail, favoriteMeal.urlDetail)) {
            return false;
        }
        return true;
    }

    public final String getNotes() {
        return this.notes;
    }

    public final Float getOtherPrice() {
        return this.otherPrice;
    }

    public final String getPrice() {
        return this.price;
    }

    public int hashCode() {
        // Builds the hash as h = h * 31 + fieldHash over the fields in the same order equals
        // compares them; the first three non-null fields go into one expression, then each
        // nullable field adds 0 when null.
        int afterMealDate = ((((this.id.hashCode() * 31) + this.mealName.hashCode()) * 31) + this.mealDate.hashCode()) * 31;
        String price = this.price;
        // Starts at 0 so a null urlDetail adds nothing to the final sum.
        int urlDetailHash = 0;
        int afterPrice = (afterMealDate + (price == null ? 0 : price.hashCode())) * 31;
        Float studentPrice = this.studentPrice;
        int afterStudentPrice = (afterPrice + (studentPrice == null ? 0 : studentPrice.hashCode())) * 31;
        Float employeePrice = this.employeePrice;
        int afterEmployeePrice = (afterStudentPrice + (employeePrice == null ? 0 : employeePrice.hashCode())) * 31;
        Float pupilPrice = this.pupilPrice;
        int afterPupilPrice = (afterEmployeePrice + (pupilPrice == null ? 0 : pupilPrice.hashCode())) * 31;
        Float otherPrice = this.otherPrice;
        // otherPrice and canteenId are folded in one step; canteenId needs no null check because
        // the constructor rejects null.
        int afterCanteenId = (((afterPupilPrice + (otherPrice == null ? 0 : otherPrice.hashCode())) * 31) + this.canteenId.hashCode()) * 31;
        String notes = this.notes;
        // notes is followed by two more fields, so its hash is scaled by 31 * 31 = 961 in the
        // result, with int overflow wrapping; a favorite differing only in notes being null or set
        // moves by notes.hashCode() * 961.
        int afterNotes = (afterCanteenId + (notes == null ? 0 : notes.hashCode())) * 31;
        String urlPicture = this.urlPicture;
        int afterUrlPicture = (afterNotes + (urlPicture == null ? 0 : urlPicture.hashCode())) * 31;
        String urlDetail = this.urlDetail;
        if (urlDetail != null) {
            urlDetailHash = urlDetail.hashCode();
        }
        return afterUrlPicture + urlDetailHash;
    }

    public final Float getPupilPrice() {
        return this.pupilPrice;
    }

    public final Float getStudentPrice() {
        return this.studentPrice;
    }

    public final String getUrlDetail() {
        return this.urlDetail;
    }

    public final String getUrlPicture() {
        return this.urlPicture;
    }

    public String toString() {
        String id = this.id;
        String mealName = this.mealName;
        LocalDate mealDate = this.mealDate;
        String price = this.price;
        Float studentPrice = this.studentPrice;
        Float employeePrice = this.employeePrice;
        Float pupilPrice = this.pupilPrice;
        Float otherPrice = this.otherPrice;
        String canteenId = this.canteenId;
        String notes = this.notes;
        String urlPicture = this.urlPicture;
        String urlDetail = this.urlDetail;
        // Renders fields in declaration order as FavoriteMeal(id=..., mealName=..., ...);
        // StringBuilder.append prints null fields as the text null.
        StringBuilder sb = new StringBuilder("FavoriteMeal(id=");
        sb.append(id);
        sb.append(", mealName=");
        sb.append(mealName);
        sb.append(", mealDate=");
        sb.append(mealDate);
        sb.append(", price=");
        sb.append(price);
        sb.append(", studentPrice=");
        sb.append(studentPrice);
        sb.append(", employeePrice=");
        sb.append(employeePrice);
        sb.append(", pupilPrice=");
        sb.append(pupilPrice);
        sb.append(", otherPrice=");
        sb.append(otherPrice);
        sb.append(", canteenId=");
        sb.append(canteenId);
        sb.append(", notes=");
        sb.append(notes);
        sb.append(", urlPicture=");
        sb.append(urlPicture);
        sb.append(", urlDetail=");
        sb.append(urlDetail);
        sb.append(")");
        return sb.toString();
    }
}
