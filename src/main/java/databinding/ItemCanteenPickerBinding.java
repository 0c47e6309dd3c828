/*
 * Typed access to one row of the canteen picker: a LinearLayout with a favourite button, a logo
 * and a name. bind resolves the three children once when the binding is made and fails early if
 * any of them is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;
import com.ixlero.mensaplus.R;

/** View binding for layout/item_canteen_picker. */
public final class ItemCanteenPickerBinding {
    private final LinearLayout rootView;
    public final AppCompatImageButton favoriteItemPicker;
    public final AppCompatImageView logoItemPicker;
    public final MaterialTextView nameItemPicker;

    private ItemCanteenPickerBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // require throws NullPointerException with the resource name of a missing id.
        this.favoriteItemPicker = ViewBindings.require(rootView, R.id.favorite_item_picker);
        this.logoItemPicker = ViewBindings.require(rootView, R.id.logo_item_picker);
        this.nameItemPicker = ViewBindings.require(rootView, R.id.name_item_picker);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemCanteenPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCanteenPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so the row gets the parent's layout params;
        // adding to parent happens only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_canteen_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCanteenPickerBinding bind(View rootView) {
        // The cast fails with ClassCastException if the root is not a LinearLayout.
        return new ItemCanteenPickerBinding((LinearLayout) rootView);
    }
}
