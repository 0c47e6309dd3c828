/*
 * Builds navigation directions for the two actions that leave the settings screen. Each call
 * returns a new, argument-free ActionOnlyNavDirections for its action id, reached through the
 * static Companion instance.
 */
package com.ixlero.mensaplus.ui.other;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixlero.mensaplus.R;

public abstract class SettingsFragmentDirections {
    public static final ActionFactory Companion = new ActionFactory();

    public static final class ActionFactory {
        private ActionFactory() {
        }

        public final NavDirections actionToFirst() {
            return new ActionOnlyNavDirections(R.id.action_to_first);
        }

        public final NavDirections actionToSecond() {
            return new ActionOnlyNavDirections(R.id.action_to_second);
        }
    }
}
