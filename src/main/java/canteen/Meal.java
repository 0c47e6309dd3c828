/*
 * Holds one immutable meal entry for a canteen on a given date as a Room entity in the meals
 * table, keyed by id, with name, canteen id and name, optional price data, slot, category, a list
 * of descriptor strings, two URLs, notes and a favorite flag. A changed field means building a new
 * instance through copy, or through copy$default, which picks per field between the existing
 * meal's value and a supplied one by a bit mask. equals and hashCode cover all seventeen fields in
 * declaration order, so flipping favorite yields a meal no longer equal to the original.
 */
package canteen;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * With id as Room primary key, the meals table holds at most one row per id.
 */
@Entity(tableName = "meals")
public final class Meal {
    @PrimaryKey @NonNull
    private final String id;
    private final String name;
    private final String canteenId;
    private final String canteenName;
    private final LocalDate date;
    private final String price;
    private final Float studentPrice;
    private final Float employeePrice;
    private final Float pupilPrice;
    private final Float otherPrice;
    private final String slot;
    private final String category;
    /**
     * Required list, stored as the reference passed in; it takes part in equals and hashCode
     * through List.equals and List.hashCode, so changing its contents after construction changes
     * those results.
     */
    private final List<String> descriptors;
    private final String urlDetail;
    private final String urlPicture;
    private final String notes;
    /**
     * Part of equals and hashCode, so two meals identical except for this flag are unequal.
     */
    private final boolean favorite;

    public Meal(String id, String name, String canteenId, String canteenName, LocalDate date, String price, Float studentPrice, Float employeePrice, Float pupilPrice, Float otherPrice, String slot, String category, List<String> descriptors, String urlDetail, String urlPicture, String notes, boolean favorite) {
        // id, name, canteenId, canteenName, date and descriptors must be non-null and throw
        // otherwise; the other ten reference fields accept null and favorite is primitive.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(canteenId, "canteenId");
        Intrinsics.checkNotNullParameter(canteenName, "canteenName");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(descriptors, "descriptors");
        this.id = id;
        this.name = name;
        this.canteenId = canteenId;
        this.canteenName = canteenName;
        this.date = date;
        this.price = price;
        this.studentPrice = studentPrice;
        this.employeePrice = employeePrice;
        this.pupilPrice = pupilPrice;
        this.otherPrice = otherPrice;
        this.slot = slot;
        this.category = category;
        this.descriptors = descriptors;
        this.urlDetail = urlDetail;
        this.urlPicture = urlPicture;
        this.notes = notes;
        this.favorite = favorite;
    }

    // Each bit set in mask keeps the value of that field from meal instead of the passed argument.
    public static Meal copy$default(Meal meal, String id, String name, String canteenId, String canteenName, LocalDate date, String price, Float studentPrice, Float employeePrice, Float pupilPrice, Float otherPrice, String slot, String category, List descriptors, String urlDetail, String urlPicture, String notes, boolean favorite, int mask, Object marker) {
        // Bit k, counting from 0, matches the k-th parameter after meal: 1 is id, 16 is date, 4096
        // is descriptors, 65536 is favorite. For example mask 65535 sets bits 0 through 15, so
        // every field but favorite comes from meal and only the favorite argument is used;
        // arguments for set bits are ignored. The result still goes through copy, so the non-null
        // checks apply to whichever value is chosen.
        return meal.copy((mask & 1) != 0 ? meal.id : id, (mask & 2) != 0 ? meal.name : name, (mask & 4) != 0 ? meal.canteenId : canteenId, (mask & 8) != 0 ? meal.canteenName : canteenName, (mask & 16) != 0 ? meal.date : date, (mask & 32) != 0 ? meal.price : price, (mask & 64) != 0 ? meal.studentPrice : studentPrice, (mask & 128) != 0 ? meal.employeePrice : employeePrice, (mask & 256) != 0 ? meal.pupilPrice : pupilPrice, (mask & 512) != 0 ? meal.otherPrice : otherPrice, (mask & 1024) != 0 ? meal.slot : slot, (mask & 2048) != 0 ? meal.category : category, (mask & 4096) != 0 ? meal.descriptors : descriptors, (mask & 8192) != 0 ? meal.urlDetail : urlDetail, (mask & 16384) != 0 ? meal.urlPicture : urlPicture, (mask & 32768) != 0 ? meal.notes : notes, (mask & 65536) != 0 ? meal.favorite : favorite);
    }

    public final Meal copy(String id, String name, String canteenId, String canteenName, LocalDate date, String price, Float studentPrice, Float employeePrice, Float pupilPrice, Float otherPrice, String slot, String category, List descriptors, String urlDetail, String urlPicture, String notes, boolean favorite) {
        // Throws for the same six null fields the constructor rejects, then builds a new Meal; the
        // receiver's final fields are never changed.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(canteenId, "canteenId");
        Intrinsics.checkNotNullParameter(canteenName, "canteenName");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(descriptors, "descriptors");
        return new Meal(id, name, canteenId, canteenName, date, price, studentPrice, employeePrice, pupilPrice, otherPrice, slot, category, descriptors, urlDetail, urlPicture, notes, favorite);
    }

    public final String getCanteenId() {
        return this.canteenId;
    }

    public final String getCanteenName() {
        return this.canteenName;
    }

    public final String getCategory() {
        return this.category;
    }

    public final LocalDate getDate() {
        return this.date;
    }

    /**
     * Returns the stored list itself, so if it is mutable a caller changing it alters this meal's
     * equality and hash.
     */
    public final List<String> getDescriptors() {
        return this.descriptors;
    }

    public final Float getEmployeePrice() {
        return this.employeePrice;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Meal)) {
            return false;
        }
        // Fields are compared in declaration order with null-safe equality; descriptors compares
        // as lists element by element, and favorite by plain boolean comparison.
        Meal meal = (Meal) obj;
        if (!Intrinsics.areEqual(this.id, meal.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, meal.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.canteenId, meal.canteenId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.canteenName, meal.canteenName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, meal.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.price, meal.price)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.studentPrice, meal.studentPrice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.employeePrice, meal.employeePrice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pupilPrice, meal.pupilPrice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otherPrice, meal.otherPrice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.slot, meal.slot)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, meal.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.descriptors, meal.descriptors)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.urlDetail, meal.urlDetail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.urlPicture, meal.urlPicture)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notes, meal.notes)) {
            return false;
        }
        if (this.favorite != meal.favorite) {
            return false;
        }
        return true;
    }

    public final Float getOtherPrice() {
        return this.otherPrice;
    }

    public final String getPrice() {
        return this.price;
    }

    public int hashCode() {
        // Builds the hash as h = h * 31 + fieldHash over the fields in equals order; the first
        // five are non-null and folded in one expression without guards.
        int afterDate = ((((((((this.id.hashCode() * 31) + this.name.hashCode()) * 31) + this.canteenId.hashCode()) * 31) + this.canteenName.hashCode()) * 31) + this.date.hashCode()) * 31;
        String price = this.price;
        // Starts at 0 so a null notes contributes nothing.
        int notesHash = 0;
        int afterPrice = (afterDate + (price == null ? 0 : price.hashCode())) * 31;
        Float studentPrice = this.studentPrice;
        int afterStudentPrice = (afterPrice + (studentPrice == null ? 0 : studentPrice.hashCode())) * 31;
        Float employeePrice = this.employeePrice;
        int afterEmployeePrice = (afterStudentPrice + (employeePrice == null ? 0 : employeePrice.hashCode())) * 31;
        Float pupilPrice = this.pupilPrice;
        int afterPupilPrice = (afterEmployeePrice + (pupilPrice == null ? 0 : pupilPrice.hashCode())) * 31;
        Float otherPrice = this.otherPrice;
        int afterOtherPrice = (afterPupilPrice + (otherPrice == null ? 0 : otherPrice.hashCode())) * 31;
        String slot = this.slot;
        int afterSlot = (afterOtherPrice + (slot == null ? 0 : slot.hashCode())) * 31;
        String category = this.category;
        // category's guarded hash and the unguarded descriptors hash are folded together;
        // descriptors cannot be null after construction.
        int afterDescriptors = (((afterSlot + (category == null ? 0 : category.hashCode())) * 31) + this.descriptors.hashCode()) * 31;
        String urlDetail = this.urlDetail;
        int afterUrlDetail = (afterDescriptors + (urlDetail == null ? 0 : urlDetail.hashCode())) * 31;
        String urlPicture = this.urlPicture;
        int afterUrlPicture = (afterUrlDetail + (urlPicture == null ? 0 : urlPicture.hashCode())) * 31;
        String notes = this.notes;
        if (notes != null) {
            notesHash = notes.hashCode();
        }
        // notes is the second-to-last term, so its hash is multiplied by 31 once before favorite
        // is added.
        int afterNotes = (afterUrlPicture + notesHash) * 31;
        boolean favorite = this.favorite;
        // favorite hashes as 1 or 0 rather than Boolean.hashCode's 1231 or 1237; two meals
        // differing only in favorite therefore have hashes exactly 1 apart in int arithmetic.
        int favoriteHash = favorite ? 1 : 0;
        return afterNotes + favoriteHash;
    }

    public final String getNotes() {
        return this.notes;
    }

    public final Float getPupilPrice() {
        return this.pupilPrice;
    }

    public final Float getStudentPrice() {
        return this.studentPrice;
    }

    public final String getSlot() {
        return this.slot;
    }

    public final String getUrlDetail() {
        return this.urlDetail;
    }

    public final String getUrlPicture() {
        return this.urlPicture;
    }

    public final boolean isFavorite() {
        return this.favorite;
    }

    public String toString() {
        String id = this.id;
        String name = this.name;
        String canteenId = this.canteenId;
        String canteenName = this.canteenName;
        LocalDate date = this.date;
        String price = this.price;
        Float studentPrice = this.studentPrice;
        Float employeePrice = this.employeePrice;
        Float pupilPrice = this.pupilPrice;
        Float otherPrice = this.otherPrice;
        String slot = this.slot;
        String category = this.category;
        List descriptors = this.descriptors;
        String urlDetail = this.urlDetail;
        String urlPicture = this.urlPicture;
        String notes = this.notes;
        boolean favorite = this.favorite;
        // Prints fields in declaration order with nulls shown as null; the flag is labelled
        // isFavorite, matching its getter rather than the field name.
        StringBuilder sb = new StringBuilder("Meal(id=");
        sb.append(id);
        sb.append(", name=");
        sb.append(name);
        sb.append(", canteenId=");
        sb.append(canteenId);
        sb.append(", canteenName=");
        sb.append(canteenName);
        sb.append(", date=");
        sb.append(date);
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
        sb.append(", slot=");
        sb.append(slot);
        sb.append(", category=");
        sb.append(category);
        sb.append(", descriptors=");
        sb.append(descriptors);
        sb.append(", urlDetail=");
        sb.append(urlDetail);
        sb.append(", urlPicture=");
        sb.append(urlPicture);
        sb.append(", notes=");
        sb.append(notes);
        sb.append(", isFavorite=");
        sb.append(favorite);
        sb.append(")");
        return sb.toString();
    }
}
