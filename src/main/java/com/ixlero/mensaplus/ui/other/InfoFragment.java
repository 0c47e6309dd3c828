/*
 * Builds its view in code rather than from a layout: one TextView, padded on all sides, whose text
 * is set from a resource id in the arguments.
 */
package com.ixlero.mensaplus.ui.other;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Contact and What's new: shows the string resource given by the navigation argument "text".
 */
public final class InfoFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(requireContext());
        // This is 16 dp in pixels, truncated: at density 2.75 it is 44.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        // requireArguments throws if the fragment was given no arguments.
        textView.setText(requireArguments().getInt("text"));
        return textView;
    }
}
