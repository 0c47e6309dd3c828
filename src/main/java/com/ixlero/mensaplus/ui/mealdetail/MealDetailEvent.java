/*
 * Defines the events the meal detail screen can emit; the only variant here is OpenShare, which
 * carries what is needed to share a meal: canteen name, detail URL, meal name and date text. All
 * four values are required non-null at construction, and the class gets value semantics from
 * equals, hashCode and toString over those four fields.
 */
package com.ixlero.mensaplus.ui.mealdetail;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class MealDetailEvent {
    private MealDetailEvent() {}

    // Synthetic constructor used by the subclasses.
    public MealDetailEvent(DefaultConstructorMarker marker) {
        this();
    }

    public static final class OpenShare extends MealDetailEvent {
        private final String canteenName;
        private final String urlDetail;
        private final String mealName;
        private final String dateString;

        public OpenShare(String canteenName, String urlDetail, String mealName, String dateString) {
            // The null argument only selects the marker overload of the parent constructor, which
            // ignores it and delegates to the private no-argument constructor.
            super(null);
            // Each check throws as soon as one argument is null, before any field is assigned, so
            // a constructed OpenShare never holds a null string.
            Intrinsics.checkNotNullParameter(canteenName, "canteenName");
            Intrinsics.checkNotNullParameter(urlDetail, "urlDetail");
            Intrinsics.checkNotNullParameter(mealName, "mealName");
            Intrinsics.checkNotNullParameter(dateString, "dateString");
            this.canteenName = canteenName;
            this.urlDetail = urlDetail;
            this.mealName = mealName;
            this.dateString = dateString;
        }

        public final String getCanteenName() {
            return this.canteenName;
        }

        public final String getDateString() {
            return this.dateString;
        }

        public final String getMealName() {
            return this.mealName;
        }

        public final String getUrlDetail() {
            return this.urlDetail;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // A null argument also fails this instanceof test, so equals(null) returns false
            // without a separate check.
            if (!(obj instanceof OpenShare)) {
                return false;
            }
            OpenShare share = (OpenShare) obj;
            if (!Intrinsics.areEqual(this.canteenName, share.canteenName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.urlDetail, share.urlDetail)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.mealName, share.mealName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.dateString, share.dateString)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // No null guards are needed because the constructor rejects nulls; the result is the
            // 31-multiplier polynomial ((c*31+u)*31+m)*31+d over the four field hashes, with int
            // overflow wrapping silently.
            return (((((this.canteenName.hashCode() * 31) + this.urlDetail.hashCode()) * 31) + this.mealName.hashCode()) * 31) + this.dateString.hashCode();
        }

        @Override
        public String toString() {
            return "OpenShare(canteenName=" + this.canteenName + ", urlDetail=" + this.urlDetail + ", mealName=" + this.mealName + ", dateString=" + this.dateString + ')';
        }
    }
}
