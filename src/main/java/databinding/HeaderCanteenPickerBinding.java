/*
 * Typed access to the canteen picker header, a layout made of a single MaterialTextView with no
 * children to look up.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textview.MaterialTextView;
import com.ixlero.mensaplus.R;

/** View binding for layout/header_canteen_picker. */
public final class HeaderCanteenPickerBinding {
    private final MaterialTextView rootView;
    public final MaterialTextView headerText;

    private HeaderCanteenPickerBinding(MaterialTextView rootView) {
        this.rootView = rootView;
        // The root is the header text itself, so both fields hold one view.
        this.headerText = rootView;
    }

    public MaterialTextView getRoot() {
        return rootView;
    }

    public static HeaderCanteenPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HeaderCanteenPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; the view is added to parent below only when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.header_canteen_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HeaderCanteenPickerBinding bind(View rootView) {
        // Throws ClassCastException if the view is not a MaterialTextView; no id lookup takes
        // place.
        return new HeaderCanteenPickerBinding((MaterialTextView) rootView);
    }
}
