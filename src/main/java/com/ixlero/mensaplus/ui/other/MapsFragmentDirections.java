package com.ixlero.mensaplus.ui.other;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixlero.mensaplus.R;

/**
 * Navigation actions that leave the map. Neither carries arguments; each id is an action of
 * nav_canteens_map in the graph.
 */
public abstract class MapsFragmentDirections {
    public static NavDirections actionFirst() {
        return new ActionOnlyNavDirections(R.id.action_first);
    }

    public static NavDirections actionSecond() {
        return new ActionOnlyNavDirections(R.id.action_second);
    }
}
