package databinding;

import android.view.View;

/**
 * Lookup shared by the hand-written view bindings: a required view, or the same exception that
 * generated view binding code throws.
 */
public final class ViewBindings {
    private ViewBindings() {
    }

    public static <T extends View> T require(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
