/*
 * Models what the meal detail screen renders: either the shared Empty singleton or a Showing
 * snapshot with the meal's text fields, optional price, picture URL and notes, a favorite flag,
 * and two callbacks for the favorite and share actions. Showing behaves as an immutable value:
 * equals, hashCode and toString cover every field, including the callbacks, so swapping a callback
 * produces a different state.
 */
package com.ixlero.mensaplus.ui.mealdetail;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public abstract class MealDetailState {
    private MealDetailState() {}

    // Synthetic constructor used by the subclasses.
    public MealDetailState(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Empty extends MealDetailState {
        /**
         * Empty's constructor is private, so this is the only instance; equals is not overridden,
         * and identity comparison with INSTANCE is enough to detect the empty state.
         */
        public static final Empty INSTANCE = new Empty();

        private Empty() {
            super(null);
        }
    }

    public static final class Showing extends MealDetailState {
        private final String name;
        private final String canteenName;
        private final String date;
        private final String price;
        private final String urlPic;
        /**
         * Untyped map that may be null; it is stored and returned as given, without a copy.
         */
        private final Map notes;
        private final boolean isFavorite;
        private final Function0 onFavoriteClicked;
        private final Function1 onShareClicked;

        public Showing(String name, String canteenName, String date, String price, String urlPic, Map notes, boolean isFavorite, Function0<kotlin.Unit> onFavoriteClicked, Function1<Object, kotlin.Unit> onShareClicked) {
            super(null);
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(canteenName, "canteenName");
            Intrinsics.checkNotNullParameter(date, "date");
            // Only these four arguments are checked; price, urlPic, notes and onShareClicked may
            // be null, and hashCode and toString account for that.
            Intrinsics.checkNotNullParameter(onFavoriteClicked, "onFavoriteClicked");
            this.name = name;
            this.canteenName = canteenName;
            this.date = date;
            this.price = price;
            this.urlPic = urlPic;
            this.notes = notes;
            this.isFavorite = isFavorite;
            this.onFavoriteClicked = onFavoriteClicked;
            this.onShareClicked = onShareClicked;
        }

        public final String getCanteenName() {
            return this.canteenName;
        }

        public final String getDate() {
            return this.date;
        }

        public final String getName() {
            return this.name;
        }

        public final Map getNotes() {
            return this.notes;
        }

        public final Function0 getOnFavoriteClicked() {
            return this.onFavoriteClicked;
        }

        public final Function1 getOnShareClicked() {
            return this.onShareClicked;
        }

        public final String getPrice() {
            return this.price;
        }

        public final String getUrlPic() {
            return this.urlPic;
        }

        public final boolean isFavorite() {
            return this.isFavorite;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Showing)) {
                return false;
            }
            Showing showing = (Showing) obj;
            if (!Intrinsics.areEqual(this.name, showing.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.canteenName, showing.canteenName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.date, showing.date)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.price, showing.price)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.urlPic, showing.urlPic)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.notes, showing.notes)) {
                return false;
            }
            if (this.isFavorite != showing.isFavorite) {
                return false;
            }
            // Callbacks are compared with their own equals, so two states with identical meal data
            // but different function objects are unequal unless those objects define equality.
            if (!Intrinsics.areEqual(this.onFavoriteClicked, showing.onFavoriteClicked)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.onShareClicked, showing.onShareClicked)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Nullable fields contribute 0 in place of a hash, so a null price and a price whose
            // hash is 0 combine identically at this step.
            int result = (((((this.name.hashCode() * 31) + this.canteenName.hashCode()) * 31) + this.date.hashCode()) * 31) + (this.price == null ? 0 : this.price.hashCode());
            // Continues the same 31-multiplier chain; isFavorite adds 1 when true and 0 when
            // false, and a null onShareClicked adds 0.
            return (((((((((result * 31) + (this.urlPic == null ? 0 : this.urlPic.hashCode())) * 31) + (this.notes == null ? 0 : this.notes.hashCode())) * 31) + (this.isFavorite ? 1 : 0)) * 31) + this.onFavoriteClicked.hashCode()) * 31) + (this.onShareClicked != null ? this.onShareClicked.hashCode() : 0);
        }

        @Override
        public String toString() {
            // Null optional fields print as the text null, and each callback prints through its
            // own toString.
            return "Showing(name=" + this.name + ", canteenName=" + this.canteenName + ", date=" + this.date + ", price=" + this.price + ", urlPic=" + this.urlPic + ", notes=" + this.notes + ", isFavorite=" + this.isFavorite + ", onFavoriteClicked=" + this.onFavoriteClicked + ", onShareClicked=" + this.onShareClicked + ')';
        }
    }
}
