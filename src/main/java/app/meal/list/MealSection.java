/*
 * Groups a list of meals under a name, which may be null, while the list is required; equality and
 * hash cover both fields.
 */
package app.meal.list;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MealSection {
    private final List mealList;
    private final String name;

    public MealSection(String name, List mealList) {
        Intrinsics.checkNotNullParameter(mealList, "mealList");
        this.name = name;
        this.mealList = mealList;
    }

    public final List getMealList() {
        return this.mealList;
    }

    public final String getName() {
        return this.name;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MealSection)) {
            return false;
        }
        MealSection mealSection = (MealSection) other;
        return Intrinsics.areEqual(this.name, mealSection.name) && Intrinsics.areEqual(this.mealList, mealSection.mealList);
    }

    public int hashCode() {
        String name = this.name;
        // A null name counts as 0; with a null name and an empty list this gives 0×31 + 1 = 1,
        // since an empty List hashes to 1.
        return ((name == null ? 0 : name.hashCode()) * 31) + this.mealList.hashCode();
    }

    public String toString() {
        return "MealSection(name=" + this.name + ", mealList=" + this.mealList + ")";
    }
}
