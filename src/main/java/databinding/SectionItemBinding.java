/*
 * Typed access to one section row: a LinearLayout with a title and a body TextView, both resolved
 * once when bound.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlero.mensaplus.R;

/** View binding for layout/section_item. */
public final class SectionItemBinding {
    private final LinearLayout rootView;
    public final TextView body;
    public final TextView title;

    private SectionItemBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Missing ids throw NullPointerException with the resource name, so a layout change shows
        // up at bind time.
        this.body = ViewBindings.require(rootView, R.id.body);
        this.title = ViewBindings.require(rootView, R.id.title);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SectionItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SectionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the parent's layout params without adding the view; it is added below
        // only on request.
        View root = inflater.inflate(R.layout.section_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SectionItemBinding bind(View rootView) {
        return new SectionItemBinding((LinearLayout) rootView);
    }
}
