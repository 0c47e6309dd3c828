/*
 * Content of Title's icon button, remembered under key -698542898. It passes the KeyboardArrowUp
 * icon to I_2.b while expanded and KeyboardArrowDown otherwise, with the same flags 48 and mask 12
 * in both branches.
 */
package com.ixlero.mensaplus.ui.other;

import F.I_2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.KeyboardArrowDownKt;
import androidx.compose.material.icons.filled.KeyboardArrowUpKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ExpandIcon extends Lambda implements Function2 {

    /**
     * Fixed at construction; Title builds a new instance with the current value on each
     * composition.
     */
    final boolean expanded;

    ExpandIcon(boolean expanded) {
        super(2);
        this.expanded = expanded;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        this.invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // Skipped only when the 0xb bits equal 2 and the composer is skipping; then the icon from
        // the previous pass stays.
        if (($changed & 0xb) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-698542898, $changed, -1, "com.ixlero.mensaplus.ui.other.CopyrightFragment.Title.<anonymous>.<anonymous> (CopyrightFragment.kt:130)");
            }

            // Each branch opens its own group key, 1447826414 or 1447826496. Keep the keys distinct
            // so the two icon branches never share a group.
            if (expanded) {
                $composer.startReplaceableGroup(1447826414);
                I_2.b(KeyboardArrowUpKt.getKeyboardArrowUp(Icons.INSTANCE.getDefault()), null, null, 0L, $composer, 48, 12);
                $composer.endReplaceableGroup();
            } else {
                $composer.startReplaceableGroup(1447826496);
                I_2.b(KeyboardArrowDownKt.getKeyboardArrowDown(Icons.INSTANCE.getDefault()), null, null, 0L, $composer, 48, 12);
                $composer.endReplaceableGroup();
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

    }
}
