/*
 * Holds one immutable snapshot for the list to render: the meal sections, an optional native ad
 * and the two callbacks for meal clicks and favorite clicks. Equality and hashing include the
 * callbacks, so two states with the same sections but different callback instances are not equal
 * and count as a change to anything that compares states.
 */
package app.meal.list;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.functions.Function1;
import functions.MealActionListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MealListUiState {
    /**
     * Only this field may be null; the constructor checks the other three.
     */
    private final NativeAd ad;
    /**
     * The fragment shows its empty view when this list is empty and hides it otherwise.
     */
    private final List mealSectionList;
    private final MealActionListener onMealClicked;
    private final Function1 onMealFavoriteClicked;

    public MealListUiState(List mealSectionList, NativeAd ad, Function1 onMealFavoriteClicked, MealActionListener onMealClicked) {
        Intrinsics.checkNotNullParameter(mealSectionList, "mealSectionList");
        Intrinsics.checkNotNullParameter(onMealFavoriteClicked, "onMealFavoriteClicked");
        Intrinsics.checkNotNullParameter(onMealClicked, "onMealClicked");
        this.mealSectionList = mealSectionList;
        this.ad = ad;
        this.onMealFavoriteClicked = onMealFavoriteClicked;
        this.onMealClicked = onMealClicked;
    }

    public final NativeAd getAd() {
        return this.ad;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MealListUiState)) {
            return false;
        }
        MealListUiState mealListUiState = (MealListUiState) other;
        return Intrinsics.areEqual(this.mealSectionList, mealListUiState.mealSectionList) && Intrinsics.areEqual(this.ad, mealListUiState.ad) && Intrinsics.areEqual(this.onMealFavoriteClicked, mealListUiState.onMealFavoriteClicked) && Intrinsics.areEqual(this.onMealClicked, mealListUiState.onMealClicked);
    }

    public int hashCode() {
        int hash = this.mealSectionList.hashCode() * 31;
        NativeAd ad = this.ad;
        // Folds the fields in declaration order: ((sections×31 + ad-or-0)×31 + favorite
        // callback)×31 + click callback, with a missing ad counting as 0.
        return ((((hash + (ad == null ? 0 : ad.hashCode())) * 31) + this.onMealFavoriteClicked.hashCode()) * 31) + this.onMealClicked.hashCode();
    }

    public String toString() {
        return "MealListUiState(mealSectionList=" + this.mealSectionList + ", ad=" + this.ad + ", onMealFavoriteClicked=" + this.onMealFavoriteClicked + ", onMealClicked=" + this.onMealClicked + ")";
    }

    public final List getMealSectionList() {
        return this.mealSectionList;
    }

    public final MealActionListener getOnMealClicked() {
        return this.onMealClicked;
    }

    public final Function1 getOnMealFavoriteClicked() {
        return this.onMealFavoriteClicked;
    }
}
