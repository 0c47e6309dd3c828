/*
 * Binds one meal list row, whose root is a LinearLayout, and keeps its child views, looked up by
 * id, as public fields. The row embeds an ad card, and its ad_layout child is bound again through
 * AdLayoutBinding.bind, so adLayout gives access to the ad views inside the row. inflate creates
 * the row without attaching it, adds it to the parent only when asked, and then binds it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.ixlero.mensaplus.R;
import databinding.ViewBindings;

/** View binding for layout/item_meal. */
public final class ItemMealBinding {
    private final LinearLayout rootView;
    public final MaterialCardView adCard;
    public final AdLayoutBinding adLayout;
    public final LinearLayout linearLayoutBottomWrapperItemMain;
    public final ImageButton mealItemBookmark;
    public final LinearLayout mealItemImages;
    public final TextView mealItemName;
    public final TextView mealItemPrice;
    public final TextView mealItemSlot;
    public final ImageView mealItemThumbnail;

    private ItemMealBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.adCard = ViewBindings.require(rootView, R.id.ad_card);
        // adCard and adLayout are resolved separately, by ad_card and ad_layout.
        // AdLayoutBinding.bind requires the ad_layout view to be a MaterialCardView.
        this.adLayout = AdLayoutBinding.bind(ViewBindings.require(rootView, R.id.ad_layout));
        this.linearLayoutBottomWrapperItemMain = ViewBindings.require(rootView, R.id.linear_layout_bottom_wrapper_item_main);
        this.mealItemBookmark = ViewBindings.require(rootView, R.id.meal_item_bookmark);
        this.mealItemImages = ViewBindings.require(rootView, R.id.meal_item_images);
        this.mealItemName = ViewBindings.require(rootView, R.id.meal_item_name);
        this.mealItemPrice = ViewBindings.require(rootView, R.id.meal_item_price);
        this.mealItemSlot = ViewBindings.require(rootView, R.id.meal_item_slot);
        this.mealItemThumbnail = ViewBindings.require(rootView, R.id.meal_item_thumbnail);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemMealBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMealBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding afterwards returns the row itself rather than the parent,
        // while the parent still provides the layout params.
        View root = inflater.inflate(R.layout.item_meal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMealBinding bind(View rootView) {
        // Casting throws ClassCastException if the root is not a LinearLayout.
        return new ItemMealBinding((LinearLayout) rootView);
    }
}
