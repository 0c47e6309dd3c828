/*
 * Defines the closed set of one-shot commands that the meal list screen reacts to: open a meal's
 * detail with a shared view, show an error message, or switch the refresh spinner. Each subclass
 * is an immutable value whose equals, hashCode and toString are built from its fields, so two
 * actions with equal fields compare equal. Every subclass calls super(null), which goes through
 * the marker constructor to the private no-argument one.
 */
package app.meal.list;

import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class MealListAction {

    /**
     * Asks the screen to open the detail of one meal, animating from the given view; both fields
     * are required.
     */
    public static final class OpenMealDetail extends MealListAction {
        private final String mealId;
        private final View sharedView;

        public OpenMealDetail(String mealId, View sharedView) {
            super(null);
            // A null id or view is rejected before any field is set.
            Intrinsics.checkNotNullParameter(mealId, "mealId");
            Intrinsics.checkNotNullParameter(sharedView, "sharedView");
            this.mealId = mealId;
            this.sharedView = sharedView;
        }

        public final String getMealId() {
            return this.mealId;
        }

        public final View getSharedView() {
            return this.sharedView;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OpenMealDetail)) {
                return false;
            }
            OpenMealDetail openMealDetail = (OpenMealDetail) other;
            return Intrinsics.areEqual(this.mealId, openMealDetail.mealId) && Intrinsics.areEqual(this.sharedView, openMealDetail.sharedView);
        }

        public int hashCode() {
            // No null guard is needed because the constructor rejects null for both fields; the
            // result is mealId's hash times 31 plus the view's own hash.
            return (this.mealId.hashCode() * 31) + this.sharedView.hashCode();
        }

        public String toString() {
            return "OpenMealDetail(mealId=" + this.mealId + ", sharedView=" + this.sharedView + ")";
        }
    }

    /**
     * Carries an error text that may be null; the constructor does not check it.
     */
    public static final class ShowError extends MealListAction {
        private final String message;

        public ShowError(String message) {
            super(null);
            this.message = message;
        }

        public final String getMessage() {
            return this.message;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowError)) {
                return false;
            }
            return Intrinsics.areEqual(this.message, ((ShowError) other).message);
        }

        public int hashCode() {
            String message = this.message;
            // A null message hashes to 0, which stays consistent with equals, since areEqual
            // treats two nulls as equal.
            if (message == null) {
                return 0;
            }
            return message.hashCode();
        }

        public String toString() {
            return "ShowError(message=" + this.message + ")";
        }
    }

    /**
     * Asks the screen to show the refresh spinner when true and hide it when false.
     */
    public static final class SetRefreshing extends MealListAction {
        private final boolean isRefreshing;

        public SetRefreshing(boolean isRefreshing) {
            super(null);
            this.isRefreshing = isRefreshing;
        }

        public final boolean isRefreshing() {
            return this.isRefreshing;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SetRefreshing)) {
                return false;
            }
            return this.isRefreshing == ((SetRefreshing) other).isRefreshing;
        }

        public int hashCode() {
            boolean refreshing = this.isRefreshing;
            // True hashes to 1; the later return is reached only for false and so yields 0.
            if (refreshing) {
                return 1;
            }
            return refreshing ? 1 : 0;
        }

        public String toString() {
            return "SetRefreshing(isRefreshing=" + this.isRefreshing + ")";
        }
    }

    /**
     * Private, so no instance of the base class itself is created here.
     */
    private MealListAction() {
    }

    /**
     * The marker argument is ignored; it only gives subclasses a constructor they can call with
     * null.
     */
    public MealListAction(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
