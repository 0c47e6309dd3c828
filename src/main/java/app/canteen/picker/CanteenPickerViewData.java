/*
 * Describes the canteen picker's content: an optional favorites header, the favorite canteens, an
 * optional all-canteens header, all canteens and the chosen canteen. The first call to getItem or
 * getItemCount flattens these into one ordered row list, kept for the instance's lifetime, which
 * CanteenPickerAdapter reads by position. equals, hashCode and toString cover the five constructor
 * values only, not the derived rows.
 */
package app.canteen.picker;

import app.canteen.CanteenModel;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CanteenPickerViewData {
    private final List allCanteens;
    private final String allHeader;
    private final CanteenModel currentChosenCanteen;
    private final List favoriteCanteens;
    private final String favoriteHeader;
    // rows as pairs: (header title, null) or (null, canteen)
    private final Lazy items$delegate = LazyKt.lazy(new Function0<List>() {
        @Override
        public final List invoke() {
            Collection header = (Collection) CollectionsKt.emptyList();
            String favoriteHeaderTitle = getFavoriteHeader();
            // A null header title adds a null element through plus, which the final filterNotNull
            // removes, so a missing header yields no row.
            Collection withFavoriteHeader = (Collection) CollectionsKt.plus(header, favoriteHeaderTitle != null ? TuplesKt.to(favoriteHeaderTitle, null) : null);
            Iterable favoriteList = getFavoriteCanteens();
            // Capacity is the list size, or 10 when the iterable is not a Collection.
            Collection favoriteItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(favoriteList, 10));
            Iterator it = favoriteList.iterator();
            while (it.hasNext()) {
                favoriteItems.add(TuplesKt.to(null, (CanteenModel) it.next()));
            }
            Collection withFavorites = (Collection) CollectionsKt.plus(withFavoriteHeader, favoriteItems);
            String allHeaderTitle = getAllHeader();
            Collection withAllHeader = (Collection) CollectionsKt.plus(withFavorites, allHeaderTitle != null ? TuplesKt.to(allHeaderTitle, null) : null);
            // No de-duplication happens, so a canteen in both lists gets two rows.
            Iterable allList = getAllCanteens();
            Collection allItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(allList, 10));
            Iterator it2 = allList.iterator();
            while (it2.hasNext()) {
                allItems.add(TuplesKt.to(null, (CanteenModel) it2.next()));
            }
            // Example: favoriteHeader "F", two favorites, allHeader null and three canteens give
            // six rows: (F, null), two favorite pairs, then three canteen pairs with no second
            // header.
            return CollectionsKt.filterNotNull((Iterable) CollectionsKt.plus(withAllHeader, allItems));
        }
    });

    /**
     * The lists are stored as passed and rows are built from them once, so changes made to them
     * after the first row read do not show in the rows.
     */
    public CanteenPickerViewData(String favoriteHeader, List favoriteCanteens, String allHeader, List allCanteens, CanteenModel currentChosenCanteen) {
        Intrinsics.checkNotNullParameter(favoriteCanteens, "favoriteCanteens");
        Intrinsics.checkNotNullParameter(allCanteens, "allCanteens");
        this.favoriteHeader = favoriteHeader;
        this.favoriteCanteens = favoriteCanteens;
        this.allHeader = allHeader;
        this.allCanteens = allCanteens;
        this.currentChosenCanteen = currentChosenCanteen;
    }

    private final List getItems() {
        return (List) this.items$delegate.getValue();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CanteenPickerViewData)) {
            return false;
        }
        CanteenPickerViewData canteenPickerViewData = (CanteenPickerViewData) other;
        if (Intrinsics.areEqual(this.favoriteHeader, canteenPickerViewData.favoriteHeader) && Intrinsics.areEqual(this.favoriteCanteens, canteenPickerViewData.favoriteCanteens) && Intrinsics.areEqual(this.allHeader, canteenPickerViewData.allHeader) && Intrinsics.areEqual(this.allCanteens, canteenPickerViewData.allCanteens) && Intrinsics.areEqual(this.currentChosenCanteen, canteenPickerViewData.currentChosenCanteen)) {
            return true;
        }
        return false;
    }

    public final List getAllCanteens() {
        return this.allCanteens;
    }

    public final String getAllHeader() {
        return this.allHeader;
    }

    public final CanteenModel getCurrentChosenCanteen() {
        return this.currentChosenCanteen;
    }

    /**
     * Throws for a position outside 0 to getItemCount() - 1, as List.get does.
     */
    public final Pair getItem(int position) {
        return (Pair) getItems().get(position);
    }

    public final List getFavoriteCanteens() {
        return this.favoriteCanteens;
    }

    public final String getFavoriteHeader() {
        return this.favoriteHeader;
    }

    public final int getItemCount() {
        return getItems().size();
    }

    @Override
    public int hashCode() {
        String str = this.favoriteHeader;
        // Combines the five values in constructor order with the usual 31 multiplier, a null
        // header or chosen canteen giving 0, which keeps it consistent with equals over the same
        // values.
        int hashCode = ((((str == null ? 0 : str.hashCode()) * 31) + this.favoriteCanteens.hashCode()) * 31) + (this.allHeader == null ? 0 : this.allHeader.hashCode());
        int hashCode2 = (((hashCode * 31) + this.allCanteens.hashCode()) * 31) + (this.currentChosenCanteen == null ? 0 : this.currentChosenCanteen.hashCode());
        return hashCode2;
    }

    @Override
    public String toString() {
        return "CanteenPickerViewData(favoriteHeader=" + this.favoriteHeader + ", favoriteCanteens=" + this.favoriteCanteens + ", allHeader=" + this.allHeader + ", allCanteens=" + this.allCanteens + ", currentChosenCanteen=" + this.currentChosenCanteen + ")";
    }
}
