/*
 * Typed access to the paged meal list layout: a LinearLayout root with a TabLayout and a
 * ViewPager2, looked up once when bound.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixlero.mensaplus.R;

/** View binding for layout/fragment_meal_list_pager. */
public final class FragmentMealListPagerBinding {
    private final LinearLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    private FragmentMealListPagerBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Each lookup throws NullPointerException naming the id if the layout lacks it, so a
        // renamed id fails at bind time.
        this.tabLayout = ViewBindings.require(rootView, R.id.tab_layout);
        this.viewPager = ViewBindings.require(rootView, R.id.view_pager);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentMealListPagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMealListPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so parent params still apply; with attachToParent the view is
        // then added, and parent must not be null.
        View root = inflater.inflate(R.layout.fragment_meal_list_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMealListPagerBinding bind(View rootView) {
        return new FragmentMealListPagerBinding((LinearLayout) rootView);
    }
}
