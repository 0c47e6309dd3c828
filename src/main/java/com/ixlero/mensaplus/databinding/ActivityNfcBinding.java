/*
 * View binding for the activity_nfc layout: inflate or bind finds the toolbar and the nested
 * content view once, and the fields then give typed access to them.
 */
package com.ixlero.mensaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.ixlero.mensaplus.R;
import databinding.ViewBindings;

/** View binding for layout/activity_nfc. */
public final class ActivityNfcBinding {
    private final LinearLayout rootView;
    public final ContentNfcBinding content;
    public final Toolbar toolbar;

    private ActivityNfcBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // The nested content layout gets its own binding, so its views are reached as
        // content.balanceText and so on.
        this.content = ContentNfcBinding.bind(ViewBindings.require(rootView, R.id.content));
        this.toolbar = ViewBindings.require(rootView, R.id.toolbar);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityNfcBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityNfcBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added afterwards, so a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_nfc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityNfcBinding bind(View rootView) {
        // The cast fails if the root is not a LinearLayout.
        return new ActivityNfcBinding((LinearLayout) rootView);
    }
}
