/*
 * View binding for the mp_app_widget_config layout: the back button and the canteen RecyclerView
 * are found once under the LinearLayout root when inflate or bind runs.
 */
package com.ixlero.mensaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlero.mensaplus.R;
import databinding.ViewBindings;

/** View binding for layout/mp_app_widget_config. */
public final class MpAppWidgetConfigBinding {
    private final LinearLayout rootView;
    public final Button backButton;
    public final RecyclerView canteenList;

    private MpAppWidgetConfigBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.backButton = ViewBindings.require(rootView, R.id.back_button);
        this.canteenList = ViewBindings.require(rootView, R.id.canteen_list);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static MpAppWidgetConfigBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MpAppWidgetConfigBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added only when attachToParent is true, so parent must
        // then be non-null; either way bind finds the children.
        View root = inflater.inflate(R.layout.mp_app_widget_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MpAppWidgetConfigBinding bind(View rootView) {
        // The cast fails if the view passed in is not a LinearLayout.
        return new MpAppWidgetConfigBinding((LinearLayout) rootView);
    }
}
