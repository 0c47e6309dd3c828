/*
 * Turns a meal list state into a flat RecyclerView list of section headers, meals and at most one
 * trailing native ad, and shows every kind of row with the same item layout by switching parts of
 * it on and off. submitState stores the click callbacks in adapter fields and rebuilds the item
 * list. onBindViewHolder then picks bindMeal, bindSection or bindAd by the item's subclass. Each
 * holder resolves its child views from the binding lazily and caches them. The click handlers read
 * the callbacks from the adapter only when a click happens, so callbacks from a newer state apply
 * without a rebind.
 */
package app.meal.list;

import com.ixlero.mensaplus.R;

import app.calendar.FoodIconMapper;
import app.calendar.TimeSlots;
import app.calendar.ViewUtils;

import app.canteen.DetailModel;
import app.canteen.MealTag;

import app.databinding.ItemMealBinding;

import logging.Logger;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * All rows share one view type, because getItemViewType is not overridden and onCreateViewHolder
 * ignores viewType, so any holder can be rebound to a meal, a header or an ad.
 */
public final class MealListAdapter extends RecyclerView.Adapter<MealListAdapter.MealViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until the first submitState; it is replaced as a whole on
     * each submit and never changed in place.
     */
    private List<ListItem> items = CollectionsKt.emptyList();
    /**
     * Called with a meal id and the thumbnail view; stays null until submitState, and a null
     * callback makes clicks do nothing.
     */
    private Function2 mealClickListener;
    /**
     * Called with a meal id when a bookmark is tapped; a null value skips the call.
     */
    private Function1 bookmarkListener;

    /**
     * Closed set of row kinds: both constructors are private, so only the nested AdItem, MealItem
     * and SectionItem can extend it.
     */
    public abstract static class ListItem {
        /**
         * Extra constructor that takes a marker and only delegates to the no-argument one;
         * subclasses call it with null.
         */
        private ListItem(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Row that holds one native ad; equality and hash follow the ad, so two items with equal
         * ads are equal.
         */
        public static final class AdItem extends ListItem {
            private final NativeAd ad;

            public AdItem(NativeAd ad) {
                super(null);
                Intrinsics.checkNotNullParameter(ad, "ad");
                this.ad = ad;
            }

            public final NativeAd getAd() {
                return this.ad;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof AdItem)) {
                    return false;
                }
                AdItem adItem = (AdItem) obj;
                return Intrinsics.areEqual(this.ad, adItem.ad);
            }

            public int hashCode() {
                return this.ad.hashCode();
            }

            public String toString() {
                return "AdItem(ad=" + this.ad + ")";
            }
        }

        /**
         * Row for one meal; equals and hashCode delegate to the DetailModel, so equal meals give
         * equal items.
         */
        public static final class MealItem extends ListItem {
            private final DetailModel meal;

            public MealItem(DetailModel detailModel) {
                super(null);
                Intrinsics.checkNotNullParameter(detailModel, "meal");
                this.meal = detailModel;
            }

            public final DetailModel getMeal() {
                return this.meal;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof MealItem)) {
                    return false;
                }
                MealItem mealItem = (MealItem) obj;
                return Intrinsics.areEqual(this.meal, mealItem.meal);
            }

            public int hashCode() {
                return this.meal.hashCode();
            }

            public String toString() {
                return "MealItem(meal=" + this.meal + ")";
            }
        }

        /**
         * Header row. Unlike the other items its payload is not null-checked, so a section with a
         * null name gives a header whose bindSection hides the text.
         */
        public static final class SectionItem extends ListItem {
            private final String sectionName;

            public SectionItem(String sectionName) {
                super(null);
                this.sectionName = sectionName;
            }

            public final String getSectionName() {
                return this.sectionName;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof SectionItem)) {
                    return false;
                }
                SectionItem sectionItem = (SectionItem) obj;
                return Intrinsics.areEqual(this.sectionName, sectionItem.sectionName);
            }

            /**
             * A null name hashes to 0, consistent with equals, which treats two null names as
             * equal.
             */
            public int hashCode() {
                String name = this.sectionName;
                if (name == null) {
                    return 0;
                }
                return name.hashCode();
            }

            public String toString() {
                return "Section(sectionName=" + this.sectionName + ")";
            }
        }

        private ListItem() {
        }
    }

    /**
     * The id is only the index, so a row's id changes whenever items are inserted or removed
     * before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Every row inflates the same layout without attaching it to the parent; RecyclerView attaches
     * it.
     */
    @Override
    public MealViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemMealBinding inflate = ItemMealBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new MealViewHolder(inflate);
    }

    /**
     * Replaces the listeners and the item list, then rebinds every row; call it on the main thread
     * like other adapter updates.
     */
    public final void submitState(MealListUiState mealListUiState) {
        Intrinsics.checkNotNullParameter(mealListUiState, "state");
        this.mealClickListener = mealListUiState.getOnMealClicked();
        this.bookmarkListener = mealListUiState.getOnMealFavoriteClicked();
        // Each section becomes a header item followed by its meals; the ad, if any, goes last.
        List<MealSection> mealSectionList = mealListUiState.getMealSectionList();
        // Pre-sizes the outer list to the section count; collectionSizeOrDefault uses the real
        // size for collections and 10 otherwise.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(mealSectionList, 10));
        for (MealSection mealSection : mealSectionList) {
            // The header is a one-element list so it can be joined to the meals with plus, giving
            // the header first.
            List sectionHeader = CollectionsKt.listOf(new ListItem.SectionItem(mealSection.getName()));
            List mealList = mealSection.getMealList();
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(mealList, 10));
            Iterator iterator = mealList.iterator();
            while (iterator.hasNext()) {
                arrayList2.add(new ListItem.MealItem((DetailModel) iterator.next()));
            }
            arrayList.add(CollectionsKt.plus(sectionHeader, arrayList2));
        }
        // Example: sections A with 3 meals and B with 2 meals give A, m, m, m, B, m, m, which is 7
        // items, and an ad makes it 8. Empty sections still produce their header.
        List flatten = CollectionsKt.flatten(arrayList);
        // getAd is read twice, once for the null check and once for the AdItem.
        this.items = mealListUiState.getAd() != null ? CollectionsKt.plus(flatten, new ListItem.AdItem(mealListUiState.getAd())) : flatten;
        Logger.log("setMealListUiState " + this.items.size() + " items");
        // Coarse refresh: items is rebuilt without a diff, so all rows rebind and no item
        // animations run.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MealViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A position outside items throws; positions come from RecyclerView, which reads
        // getItemCount after notifyDataSetChanged.
        ListItem listItem = this.items.get(position);
        if (listItem instanceof ListItem.MealItem) {
            holder.bindMeal(((ListItem.MealItem) listItem).getMeal());
        } else if (listItem instanceof ListItem.SectionItem) {
            holder.bindSection(((ListItem.SectionItem) listItem).getSectionName());
        } else if (listItem instanceof ListItem.AdItem) {
            holder.bindAd(((ListItem.AdItem) listItem).getAd());
        }
    }

    /**
     * Inner, not static, because the click handlers need the enclosing adapter's current
     * listeners.
     */
    public final class MealViewHolder extends RecyclerView.ViewHolder {

        /**
         * Each field wraps a view from the binding in a lazy that looks it up on first getValue
         * and then caches it for the holder's lifetime.
         */
        private final Lazy mealName;
        private final Lazy mealPrice;
        private final Lazy bookmarkButton;
        private final Lazy mealImages;
        private final Lazy mealThumbnail;
        private final Lazy mealBottomWrapper;
        private final Lazy adThumbnail;
        private final Lazy adTitle;
        private final Lazy adBody;
        private final Lazy adPrice;
        private final Lazy adRatingBar;
        private final Lazy mealSlot;
        private final Lazy adCard;
        private final Lazy mealCard;
        private final Lazy adNativeView;

        /**
         * The binding's root becomes the holder's itemView; the lazies capture the binding, so the
         * holder keeps it alive.
         */
        public MealViewHolder(ItemMealBinding itemView) {
            super(itemView.getRoot());
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            mealName = LazyKt.lazy(new Function0() {
                @Override
                public final TextView invoke() {
                    TextView mealItemName = itemView.mealItemName;
                    Intrinsics.checkNotNullExpressionValue(mealItemName, "mealItemName");
                    return mealItemName;
                }
            });
            mealPrice = LazyKt.lazy(new Function0() {
                @Override
                public final TextView invoke() {
                    TextView mealItemPrice = itemView.mealItemPrice;
                    Intrinsics.checkNotNullExpressionValue(mealItemPrice, "mealItemPrice");
                    return mealItemPrice;
                }
            });
            bookmarkButton = LazyKt.lazy(new Function0() {
                @Override
                public final ImageButton invoke() {
                    ImageButton mealItemBookmark = itemView.mealItemBookmark;
                    Intrinsics.checkNotNullExpressionValue(mealItemBookmark, "mealItemBookmark");
                    return mealItemBookmark;
                }
            });
            mealImages = LazyKt.lazy(new Function0() {
                @Override
                public final LinearLayout invoke() {
                    LinearLayout mealItemImages = itemView.mealItemImages;
                    Intrinsics.checkNotNullExpressionValue(mealItemImages, "mealItemImages");
                    return mealItemImages;
                }
            });
            mealThumbnail = LazyKt.lazy(new Function0() {
                @Override
                public final ImageView invoke() {
                    ImageView mealItemThumbnail = itemView.mealItemThumbnail;
                    Intrinsics.checkNotNullExpressionValue(mealItemThumbnail, "mealItemThumbnail");
                    return mealItemThumbnail;
                }
            });
            mealBottomWrapper = LazyKt.lazy(new Function0() {
                @Override
                public final LinearLayout invoke() {
                    LinearLayout bottomWrapper = itemView.linearLayoutBottomWrapperItemMain;
                    Intrinsics.checkNotNullExpressionValue(bottomWrapper, "linearLayoutBottomWrapperItemMain");
                    return bottomWrapper;
                }
            });
            adThumbnail = LazyKt.lazy(new Function0() {
                @Override
                public final ImageView invoke() {
                    ImageView thumbnail = itemView.adLayout.adThumbnail;
                    Intrinsics.checkNotNullExpressionValue(thumbnail, "adThumbnail");
                    return thumbnail;
                }
            });
            adTitle = LazyKt.lazy(new Function0() {
                @Override
                public final TextView invoke() {
                    TextView title = itemView.adLayout.adTitle;
                    Intrinsics.checkNotNullExpressionValue(title, "adTitle");
                    return title;
                }
            });
            adBody = LazyKt.lazy(new Function0() {
                @Override
                public final TextView invoke() {
                    TextView body = itemView.adLayout.adBody;
                    Intrinsics.checkNotNullExpressionValue(body, "adBody");
                    return body;
                }
            });
            adPrice = LazyKt.lazy(new Function0() {
                @Override
                public final TextView invoke() {
                    TextView price = itemView.adLayout.adPrice;
                    Intrinsics.checkNotNullExpressionValue(price, "adPrice");
                    return price;
                }
            });
            adRatingBar = LazyKt.lazy(new Function0() {
                @Override
                public final RatingBar invoke() {
                    RatingBar ratingBar = itemView.adLayout.adRatingBar;
                    Intrinsics.checkNotNullExpressionValue(ratingBar, "adRatingBar");
                    return ratingBar;
                }
            });
            mealSlot = LazyKt.lazy(new Function0() {
                @Override
                public final TextView invoke() {
                    TextView mealItemSlot = itemView.mealItemSlot;
                    Intrinsics.checkNotNullExpressionValue(mealItemSlot, "mealItemSlot");
                    return mealItemSlot;
                }
            });
            // Unlike most lazies this one skips the null check inside; getAdCard checks the value
            // after getValue.
            adCard = LazyKt.lazy(new Function0() {
                @Override
                public final MaterialCardView invoke() {
                    return itemView.adCard;
                }
            });
            // Taken from the nested adLayout binding, not the root; the null check happens in
            // getMealCard.
            mealCard = LazyKt.lazy(new Function0() {
                @Override
                public final MaterialCardView invoke() {
                    return itemView.adLayout.mealCard;
                }
            });
            adNativeView = LazyKt.lazy(new Function0() {
                @Override
                public final NativeAdView invoke() {
                    NativeAdView nativeAdView = itemView.adLayout.adNativeAdview;
                    Intrinsics.checkNotNullExpressionValue(nativeAdView, "adNativeAdview");
                    return nativeAdView;
                }
            });
        }

        private final TextView getAdBody() {
            return (TextView) adBody.getValue();
        }

        private final NativeAdView getAdNativeView() {
            return (NativeAdView) adNativeView.getValue();
        }

        private final TextView getAdPrice() {
            return (TextView) adPrice.getValue();
        }

        private final RatingBar getAdRatingBar() {
            return (RatingBar) adRatingBar.getValue();
        }

        /**
         * Returns the lazy value as a CardView; MaterialCardView is a CardView subclass, so the
         * cast holds.
         */
        private final CardView getMealCard() {
            Object value = mealCard.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
            return (CardView) value;
        }

        private final ImageView getAdThumbnail() {
            return (ImageView) adThumbnail.getValue();
        }

        private final TextView getAdTitle() {
            return (TextView) adTitle.getValue();
        }

        private final LinearLayout getMealImages() {
            return (LinearLayout) mealImages.getValue();
        }

        private final ImageButton getBookmarkButton() {
            return (ImageButton) bookmarkButton.getValue();
        }

        private final TextView getMealName() {
            return (TextView) mealName.getValue();
        }

        private final TextView getMealPrice() {
            return (TextView) mealPrice.getValue();
        }

        /**
         * Same pattern as getMealCard: a null check after getValue, then a cast to CardView.
         */
        private final CardView getAdCard() {
            Object value = adCard.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
            return (CardView) value;
        }

        private final ImageView getMealThumbnail() {
            return (ImageView) mealThumbnail.getValue();
        }

        /**
         * Only swaps the icon resource; it does not change the meal model or call any listener.
         */
        private final void setBookmarkState(boolean isBookmarked) {
            if (isBookmarked) {
                getBookmarkButton().setImageResource(R.drawable.ic_bookmark_gold);
            } else {
                getBookmarkButton().setImageResource(R.drawable.ic_bookmark_empty_black);
            }
        }

        private final TextView getMealSlot() {
            return (TextView) mealSlot.getValue();
        }

        /**
         * Uses the meal captured at bind time, so the icon flips to the opposite of that meal's
         * isFavorite flag before the listener gets the id. Example: a meal bound with isFavorite
         * false shows the gold icon after a tap.
         */
        private static final void handleBookmarkClick(MealViewHolder this$0, DetailModel meal, MealListAdapter this$1, View view) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(meal, "$meal");
            Intrinsics.checkNotNullParameter(this$1, "this$1");
            // The model is not updated here, so a second tap before the next submitState computes
            // the same icon again.
            this$0.setBookmarkState(!meal.isFavorite());
            Function1 bookmarkListener = this$1.bookmarkListener;
            if (bookmarkListener != null) {
                bookmarkListener.invoke(meal.getId());
            }
        }

        /**
         * Reads mealClickListener from the adapter at click time, so a listener set by a later
         * submitState is used without a rebind.
         */
        private static final void handleThumbnailClick(MealListAdapter this$0, DetailModel meal, MealViewHolder this$1, View view) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(meal, "$meal");
            Intrinsics.checkNotNullParameter(this$1, "this$1");
            Function2 mealClickListener = this$0.mealClickListener;
            if (mealClickListener != null) {
                // Passes the thumbnail view along with the id, giving the listener the exact view
                // that was tapped.
                mealClickListener.invoke(meal.getId(), this$1.getMealThumbnail());
            }
        }

        /**
         * Shows the adLayout card and hides the slot text and the root adCard, then registers each
         * filled view with the NativeAdView before setNativeAd.
         */
        public final void bindAd(NativeAd ad) {
            Intrinsics.checkNotNullParameter(ad, "ad");
            // The slot is hidden first and then gets the hint text, so the text only shows if
            // another path makes the slot visible.
            ViewUtils.hide(getMealSlot());
            ViewUtils.hide(getAdCard());
            ViewUtils.show(getMealCard());
            getMealSlot().setText(R.string.ad_hint);
            getAdTitle().setText(ad.getHeadline());
            // Each asset view is registered right after it is filled, so the NativeAdView knows
            // which view shows which asset.
            getAdNativeView().setHeadlineView(getAdTitle());
            getAdBody().setText(ad.getBody());
            getAdNativeView().setBodyView(getAdBody());
            ImageView imageView = getAdThumbnail();
            NativeAd.Image icon = ad.getIcon();
            // An ad without an icon sets a null drawable, which clears any image left from an
            // earlier bind of this holder.
            Drawable drawable = icon != null ? icon.getDrawable() : null;
            imageView.setImageDrawable(drawable);
            getAdNativeView().setIconView(getAdThumbnail());
            getAdPrice().setText(ad.getPrice());
            TextView adPrice = getAdPrice();
            String price = ad.getPrice();
            // A null or blank price hides the price view.
            adPrice.setVisibility(price != null && !StringsKt.isBlank(price) ? View.VISIBLE : View.GONE);
            // The price view is registered even when hidden, so the NativeAdView always has a
            // price view set.
            getAdNativeView().setPriceView(getAdPrice());
            // The rating bar is shown only for a non-null rating other than 0.0. Example: 4.5
            // shows it, while null or 0.0 give GONE.
            getAdRatingBar().setVisibility(ad.getStarRating() != null && !Intrinsics.areEqual(ad.getStarRating(), 0.0d) ? View.VISIBLE : View.GONE);
            RatingBar adRatingBar = getAdRatingBar();
            Double rating = ad.getStarRating();
            // A null rating falls back to 5.0f; the bar is already GONE in that case, so the value
            // is not visible. Example: 4.5 becomes 4.5f.
            adRatingBar.setRating(rating != null ? (float) rating.doubleValue() : 5.0f);
            getAdNativeView().setStarRatingView(getAdRatingBar());
            // Called last, after all asset views are registered on the NativeAdView.
            getAdNativeView().setNativeAd(ad);
        }

        /**
         * Shows the meal card and hides the slot and the ad card. Listeners are attached on every
         * bind, so a recycled holder never keeps the previous meal's callbacks.
         */
        public final void bindMeal(DetailModel detailModel) {
            Intrinsics.checkNotNullParameter(detailModel, "meal");
            ViewUtils.hide(getMealSlot());
            ViewUtils.show(getAdCard());
            ViewUtils.hide(getMealCard());
            // A null or blank image URL hides the thumbnail and skips Glide, so a recycled holder
            // shows no stale image.
            String imageUrl = detailModel.getImageUrl();
            boolean hasImage = imageUrl != null && !StringsKt.isBlank(imageUrl);
            getMealThumbnail().setVisibility(hasImage ? View.VISIBLE : View.GONE);
            if (hasImage) {
                // Loads the URL into the thumbnail with the request options from
                // TimeSlots.currentTimeSlot().
                com.bumptech.glide.Glide.with(getMealThumbnail().getContext()).load(detailModel.getImageUrl()).apply(TimeSlots.currentTimeSlot()).into(getMealThumbnail());
            }
            String name = detailModel.getName();
            // Blank names hide the name view; the text is still set, so the view holds the blank
            // string.
            getMealName().setVisibility(StringsKt.isBlank(name) ? View.GONE : View.VISIBLE);
            getMealName().setText(name);
            TextView priceView = getMealPrice();
            String text = detailModel.getPrice().getText();
            priceView.setVisibility(text != null && !StringsKt.isBlank(text) ? View.VISIBLE : View.GONE);
            getMealPrice().setText(detailModel.getPrice().getText());
            // Clears icons from any earlier bind before adding new ones; without this, recycled
            // rows would pile up icons.
            getMealImages().removeAllViews();
            for (MealTag mealTag : detailModel.getTags()) {
                // Tags with no mapped icon are skipped, so the row can hold fewer icons than the
                // meal has tags.
                Integer icon = FoodIconMapper.INSTANCE.iconFor(mealTag);
                if (icon != null) {
                    ImageView imageView2 = new ImageView(getMealImages().getContext());
                    imageView2.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    // Alpha 200 out of 255 draws the icons slightly transparent.
                    imageView2.setImageAlpha(200);
                    // Each icon is added at 20 by 20 dp, converted to pixels for the current
                    // screen.
                    getMealImages().addView(imageView2, ViewUtils.dpToPx(20), ViewUtils.dpToPx(20));
                    imageView2.setImageResource(icon.intValue());
                }
            }
            // Visibility follows whether the tag list is empty, not how many icons were added, so
            // tags with no icons leave an empty but visible container.
            getMealImages().setVisibility(detailModel.getTags().isEmpty() ? View.GONE : View.VISIBLE);
            // Lambdas capture this bind's DetailModel; replacing the listener on each bind is what
            // keeps the captured meal current.
            getBookmarkButton().setOnClickListener(view -> handleBookmarkClick(this, detailModel, MealListAdapter.this, view));
            getAdCard().setOnClickListener(view -> handleThumbnailClick(MealListAdapter.this, detailModel, this, view));
            // The icon is set from the model after the listener is attached; a click flips it
            // without changing the model.
            setBookmarkState(detailModel.isFavorite());
        }

        /**
         * A null name hides the slot text. Both cards are hidden here.
         */
        public final void bindSection(String sectionName) {
            // Hides both cards so only the slot text remains visible, or nothing at all when the
            // name is null.
            getMealSlot().setVisibility(sectionName != null ? View.VISIBLE : View.GONE);
            ViewUtils.hide(getAdCard());
            ViewUtils.hide(getMealCard());
            getMealSlot().setText(sectionName);
        }
    }
}
