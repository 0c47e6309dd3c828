/*
 * Feeds a RecyclerView with a canteen picker made of header rows and canteen rows taken from a
 * CanteenPickerViewData. setViewData swaps in new data and asks for a full rebind; getItemViewType
 * tells rows apart by whether the row pair holds a title, onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder hands the title or the canteen to its holder. Canteen holders mark
 * the chosen canteen with a check icon and a bold name, and pass row taps and star taps to the two
 * callbacks given to the constructor.
 */
package app.canteen.picker;

import databinding.HeaderCanteenPickerBinding;
import databinding.ItemCanteenPickerBinding;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.textview.MaterialTextView;

import com.ixlero.mensaplus.R;

import app.canteen.CanteenModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CanteenPickerAdapter extends RecyclerView.Adapter {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * Invoked with the CanteenModel of a tapped row.
     */
    private final Function1 onCanteenItemClicked;
    /**
     * Invoked with the CanteenModel whose star was tapped; the star icon changes only after new
     * view data is set.
     */
    private final Function1 onFavoriteButtonClicked;
    /**
     * Null until setViewData is first called; while null the list shows no rows.
     */
    private CanteenPickerViewData viewData;

    /**
     * Keeps the chosen canteen of the view data it was last bound from. Every bind compares
     * against that value.
     */
    public static final class CanteenItemViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageButton favoriteButton;
        private final AppCompatImageView logoImage;
        private final MaterialTextView nameText;
        private CanteenModel canteen;
        private final Function1 onCanteenItemClicked;
        private final Function1 onFavoriteButtonClicked;

        /**
         * canteen may be null, in which case no row is highlighted; both callbacks must be
         * non-null.
         */
        public CanteenItemViewHolder(ItemCanteenPickerBinding itemView, CanteenModel canteen, Function1 onCanteenItemClicked, Function1 onFavoriteButtonClicked) {
            super(itemView.getRoot());
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            Intrinsics.checkNotNullParameter(onCanteenItemClicked, "onCanteenItemClicked");
            Intrinsics.checkNotNullParameter(onFavoriteButtonClicked, "onFavoriteButtonClicked");
            this.canteen = canteen;
            this.onCanteenItemClicked = onCanteenItemClicked;
            this.onFavoriteButtonClicked = onFavoriteButtonClicked;
            AppCompatImageView appCompatImageView = itemView.logoItemPicker;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "logoItemPicker");
            this.logoImage = appCompatImageView;
            MaterialTextView materialTextView = itemView.nameItemPicker;
            Intrinsics.checkNotNullExpressionValue(materialTextView, "nameItemPicker");
            this.nameText = materialTextView;
            AppCompatImageButton appCompatImageButton = itemView.favoriteItemPicker;
            Intrinsics.checkNotNullExpressionValue(appCompatImageButton, "favoriteItemPicker");
            this.favoriteButton = appCompatImageButton;
        }

        /**
         * A null item leaves the holder untouched. Listeners are set again on each bind, so a
         * recycled holder reports the canteen it now shows rather than an earlier one.
         */
        public final void bind(CanteenModel item) {
            if (item != null) {
                this.itemView.setOnClickListener(view -> this.onCanteenItemClicked.invoke(item));
                CanteenModel currentCanteen = this.canteen;
                // the currently chosen canteen is highlighted
                if (currentCanteen != null && Intrinsics.areEqual(currentCanteen.getId(), item.getId())) {
                    // The chosen row shows the check icon in place of its logo.
                    this.logoImage.setImageResource(R.drawable.ic_check);
                    this.nameText.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    this.nameText.setTypeface(Typeface.DEFAULT);
                    // Glide shows the placeholder while loading, after a failed load, and for a
                    // null logo URL through fallback.
                    Glide.with(this.itemView.getContext()).load(item.getUrlLogo()).centerCrop().placeholder(R.drawable.logo_placeholder).error(R.drawable.logo_placeholder).fallback(R.drawable.logo_placeholder).into(this.logoImage);
                }
                this.nameText.setText(item.getName());
                // Filled star for favorites, outlined star otherwise.
                this.favoriteButton.setImageResource(item.isFavorite() ? R.drawable.ic_star : R.drawable.ic_star_outline);
                this.favoriteButton.setOnClickListener(view -> this.onFavoriteButtonClicked.invoke(item));
            }
        }
    }

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final MaterialTextView headerText;

        public HeaderViewHolder(HeaderCanteenPickerBinding itemView) {
            super(itemView.getRoot());
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            MaterialTextView materialTextView = itemView.headerText;
            Intrinsics.checkNotNullExpressionValue(materialTextView, "headerText");
            this.headerText = materialTextView;
        }

        public final void bindHeader(String title) {
            this.headerText.setText(title);
        }
    }

    public CanteenPickerAdapter(Function1 onCanteenItemClicked, Function1 onFavoriteButtonClicked) {
        Intrinsics.checkNotNullParameter(onCanteenItemClicked, "onCanteenItemClicked");
        Intrinsics.checkNotNullParameter(onFavoriteButtonClicked, "onFavoriteButtonClicked");
        this.onCanteenItemClicked = onCanteenItemClicked;
        this.onFavoriteButtonClicked = onFavoriteButtonClicked;
    }

    @Override
    public int getItemCount() {
        // Before setViewData no rows are reported.
        CanteenPickerViewData viewData = this.viewData;
        return viewData != null ? viewData.getItemCount() : 0;
    }

    // 0 = header row, 1 = canteen row
    @Override
    public int getItemViewType(int position) {
        // The type is derived from the row pair at each call; missing view data or a null pair
        // counts as a canteen row.
        CanteenPickerViewData viewData = this.viewData;
        if (viewData != null) {
            kotlin.Pair item = viewData.getItem(position);
            if (item != null && item.getFirst() != null) {
                return 0;
            }
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        CanteenPickerViewData viewData = this.viewData;
        if (viewData != null) {
            kotlin.Pair item = viewData.getItem(position);
            if (item != null) {
                String headerTitle = (String) item.getFirst();
                CanteenModel canteen = (CanteenModel) item.getSecond();
                // The type is read again here so each cast matches the holder that
                // onCreateViewHolder built for this position's type.
                if (getItemViewType(position) == 0) {
                    ((HeaderViewHolder) holder).bindHeader(headerTitle);
                } else {
                    // Reused holders take the chosen canteen of the view data now shown.
                    ((CanteenItemViewHolder) holder).canteen = viewData.getCurrentChosenCanteen();
                    ((CanteenItemViewHolder) holder).bind(canteen);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Any viewType other than 0 gets a canteen holder.
        if (viewType == 0) {
            HeaderCanteenPickerBinding binding = HeaderCanteenPickerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            return new HeaderViewHolder(binding);
        }
        ItemCanteenPickerBinding itemBinding = ItemCanteenPickerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(...)");
        // The chosen canteen is read for each new holder and again on each bind.
        CanteenPickerViewData viewData = this.viewData;
        CanteenModel currentCanteen = viewData != null ? viewData.getCurrentChosenCanteen() : null;
        return new CanteenItemViewHolder(itemBinding, currentCanteen, this.onCanteenItemClicked, this.onFavoriteButtonClicked);
    }

    /**
     * Replaces the whole data set and triggers a full rebind, so unchanged rows are redrawn too;
     * the argument must be non-null.
     */
    public final void setViewData(CanteenPickerViewData viewData) {
        Intrinsics.checkNotNullParameter(viewData, "viewData");
        this.viewData = viewData;
        notifyDataSetChanged();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
