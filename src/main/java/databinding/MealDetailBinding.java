/*
 * Typed access to the meal detail screen, a CoordinatorLayout holding a toolbar, an image, name,
 * date and price texts, a floating action button, and a scroll view with a container for sections.
 * Every view is looked up once at bind, so screen code reads fields instead of searching by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixlero.mensaplus.R;

/** View binding for layout/meal_detail. */
public final class MealDetailBinding {
    private final CoordinatorLayout rootView;
    public final TextView dateText;
    public final FloatingActionButton fab;
    public final ImageView mealImage;
    public final TextView nameText;
    public final TextView priceText;
    public final NestedScrollView scrollView;
    public final LinearLayout sectionsContainer;
    public final Toolbar toolbar;

    private MealDetailBinding(CoordinatorLayout rootView) {
        this.rootView = rootView;
        // Lookups run in this order; the first missing id throws NullPointerException naming it,
        // and no later lookups run.
        this.dateText = ViewBindings.require(rootView, R.id.date_text);
        this.fab = ViewBindings.require(rootView, R.id.fab);
        this.mealImage = ViewBindings.require(rootView, R.id.meal_image);
        this.nameText = ViewBindings.require(rootView, R.id.name_text);
        this.priceText = ViewBindings.require(rootView, R.id.price_text);
        this.scrollView = ViewBindings.require(rootView, R.id.scroll_view);
        this.sectionsContainer = ViewBindings.require(rootView, R.id.sections_container);
        this.toolbar = ViewBindings.require(rootView, R.id.toolbar);
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static MealDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MealDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the parent's layout params apply; the view joins parent
        // only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.meal_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MealDetailBinding bind(View rootView) {
        // Throws ClassCastException when the root is not a CoordinatorLayout.
        return new MealDetailBinding((CoordinatorLayout) rootView);
    }
}
