/*
 * Typed access to the meal list layout: a FrameLayout with a swipe-refresh container, a
 * RecyclerView and an included empty-state block. Construction looks up each view once, so a
 * layout missing any of these ids fails when bound.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlero.mensaplus.R;

/** View binding for layout/fragment_meal_list. */
public final class FragmentMealListBinding {
    private final FrameLayout rootView;
    public final EmptyStateBinding emptyState;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    private FragmentMealListBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // The included layout is found by its include id and bound as its own EmptyStateBinding,
        // which then needs a LinearLayout root holding retry_button.
        this.emptyState = EmptyStateBinding.bind(ViewBindings.require(rootView, R.id.empty_state));
        this.recyclerView = ViewBindings.require(rootView, R.id.recycler_view);
        this.swipeRefresh = ViewBindings.require(rootView, R.id.swipe_refresh);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentMealListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMealListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false at inflate time; the explicit addView below runs only when
        // attachToParent is true, which keeps parent optional otherwise.
        View root = inflater.inflate(R.layout.fragment_meal_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMealListBinding bind(View rootView) {
        return new FragmentMealListBinding((FrameLayout) rootView);
    }
}
