/*
 * Holds typed references to the views of the main activity layout, whose root is a DrawerLayout.
 * inflate creates the layout and hands it to bind; bind casts the root and looks up each child by
 * id once, so a missing id or a root of another type fails when the binding is made rather than at
 * first use.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.ixlero.mensaplus.R;

/** View binding for layout/activity_main. */
public final class ActivityMainBinding {
    private final DrawerLayout rootView;
    public final ConstraintLayout constraintLayoutPickerMain;
    public final DrawerLayout drawerLayoutMain;
    public final ImageView imageViewArrowMain;
    public final NavigationView navigationviewMain;
    public final TextView textViewTitleMain;
    public final Toolbar toolbarMain;

    private ActivityMainBinding(DrawerLayout rootView) {
        this.rootView = rootView;
        // The root is itself the drawer, so both fields point at the same object.
        this.drawerLayoutMain = rootView;
        // require throws NullPointerException naming the resource when the layout lacks this id.
        this.constraintLayoutPickerMain = ViewBindings.require(rootView, R.id.constraint_layout_picker_main);
        this.imageViewArrowMain = ViewBindings.require(rootView, R.id.image_view_arrow_main);
        this.navigationviewMain = ViewBindings.require(rootView, R.id.navigationview_main);
        this.textViewTitleMain = ViewBindings.require(rootView, R.id.text_view_title_main);
        this.toolbarMain = ViewBindings.require(rootView, R.id.toolbar_main);
    }

    public DrawerLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the parent's layout params apply without adding the view;
        // it is added explicitly only when asked.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // Throws ClassCastException when the given view is not a DrawerLayout.
        return new ActivityMainBinding((DrawerLayout) rootView);
    }
}
