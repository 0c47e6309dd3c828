/*
 * Typed access to the empty-state layout, a LinearLayout holding a retry button; bind looks the
 * button up once and fails early if it is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixlero.mensaplus.R;

/** View binding for layout/empty_state. */
public final class EmptyStateBinding {
    private final LinearLayout rootView;
    public final LinearLayout emptyView;
    public final Button retryButton;

    private EmptyStateBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // The root is itself the empty view, so both fields hold the same LinearLayout.
        this.emptyView = rootView;
        this.retryButton = ViewBindings.require(rootView, R.id.retry_button);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static EmptyStateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmptyStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets its layout params apply while attach stays false; adding happens
        // below only on request, and then parent must not be null.
        View root = inflater.inflate(R.layout.empty_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EmptyStateBinding bind(View rootView) {
        return new EmptyStateBinding((LinearLayout) rootView);
    }
}
