/*
 * View binding for the content_nfc layout: the balance and date texts, the card and the records
 * list are found once under the root. ActivityNfcBinding also builds this binding from its
 * included content view.
 */
package com.ixlero.mensaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ixlero.mensaplus.R;
import databinding.ViewBindings;

/** View binding for layout/content_nfc. */
public final class ContentNfcBinding {
    private final LinearLayout rootView;
    public final TextView balanceText;
    public final CardView card;
    public final LinearLayout container;
    public final TextView dateText;
    public final ListView recordsList;

    private ContentNfcBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.balanceText = ViewBindings.require(rootView, R.id.balance_text);
        this.card = ViewBindings.require(rootView, R.id.card);
        // container is the root view itself, not a child, so both fields refer to the same
        // LinearLayout.
        this.container = rootView;
        this.dateText = ViewBindings.require(rootView, R.id.date_text);
        this.recordsList = ViewBindings.require(rootView, R.id.records_list);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ContentNfcBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContentNfcBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added afterwards, so a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.content_nfc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContentNfcBinding bind(View rootView) {
        // The cast fails if the view passed in is not a LinearLayout.
        return new ContentNfcBinding((LinearLayout) rootView);
    }
}
