package com.ixlero.mensaplus.ui.other;

import F.i0_2;

import J.O0_2;
import J.s0_2;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import com.ixlero.mensaplus.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import u.J_2;

import x.L_2;
import x.y_2;

final class CopyrightContent extends Lambda implements Function3 {

    /**
     * Read on every composition for its items array, and used as the receiver of ExpandingCard.
     */
    final CopyrightFragment fragment;

    CopyrightContent(CopyrightFragment fragment) {
        super(3);
        this.fragment = fragment;
    }


    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Unboxes the generic arguments; a changed argument that is not a Number throws
        // ClassCastException before anything is composed.
        this.invoke((PaddingValues) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(
            PaddingValues padding,
            Composer $composer,
            final int $changed
    ) {
        // Skip check for this three-argument lambda: the body is skipped only when the 0x51 bits
        // equal 16 and the composer is skipping.
        if (($changed & 0x51) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-184283007, $changed, -1,
                        "com.ixlero.mensaplus.ui.other.CopyrightFragment.CopyrightUi.<anonymous>.<anonymous> (CopyrightFragment.kt:58)"
                );
            }

            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The scroll state starts at offset 0 and is remembered, so the position survives
            // recomposition.
            Modifier scrollModifier = J_2.d(modifierCompanion, ScrollKt.rememberScrollState(0, $composer, 0, 1), false, null, false, 14, null);
            // The shared 16 passes through G0.h_2.i for the column modifier and for every spacer
            // below.
            float spacing = 16;
            Modifier columnModifier = y_2.i(scrollModifier, G0.h_2.i(spacing));

            $composer.startReplaceableGroup(-483455358);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer, 0);
            $composer.startReplaceableGroup(-1323940314);
            // These locals are read once here and written into the node through the updater below.
            Density density = (Density) $composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) $composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = (ViewConfiguration) $composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.getConstructor();
            Function3 materializer = LayoutKt.materializerOf(columnModifier);
            if (!($composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }

            $composer.startReusableNode();
            // A node is created only while inserting, on the first composition of this column;
            // later passes reuse the existing node.
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }

            $composer.disableReusing();
            Composer updater = O0_2.a($composer);
            O0_2.b(updater, measurePolicy, node.getSetMeasurePolicy());
            O0_2.b(updater, density, node.getSetDensity());
            O0_2.b(updater, layoutDirection, node.getSetLayoutDirection());
            O0_2.b(updater, viewConfiguration, node.getSetViewConfiguration());
            $composer.enableReusing();
            // The materializer made from columnModifier runs on the node just set up, before any
            // child is composed.
            materializer.invoke(s0_2.a(s0_2.b($composer)), $composer, 0);

            $composer.startReplaceableGroup(2058660585);

            String heading = StringResources_androidKt.stringResource(R.string.copyright_us, $composer, 6);
            // Mask 65534 (0xFFFE) keeps bit 1 set where the modifier argument is null. The thanks
            // text uses 131068 (0x1FFFC): it clears bit 1 for its modifier and sets bit 16 where
            // its style is null.
            i0_2.b(heading, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    MaterialTheme.INSTANCE.getTypography($composer, MaterialTheme.$stable).getH6(), $composer, 0, 0, 65534);

            // No typography is passed here, unlike both headings; the modifier comes from y_2.m
            // with G0.h_2.i(8).
            i0_2.b(StringResources_androidKt.stringResource(R.string.copyright_thanks, $composer, 6),
                    y_2.m(modifierCompanion, 0.0F, G0.h_2.i(8), 0.0F, 0.0F, 13, null), 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 48, 0, 131068);

            SpacerKt.Spacer(L_2.l(modifierCompanion, G0.h_2.i(spacing)), $composer, 6);

            // Uses the same H6 style and mask as the first heading.
            i0_2.b(StringResources_androidKt.stringResource(R.string.credits_heading, $composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, MaterialTheme.INSTANCE.getTypography($composer, MaterialTheme.$stable).getH6(), $composer, 0, 0, 65534);

            // One spacer and one expanding card per (title, text) resource pair
            $composer.startReplaceableGroup(-186014159);
            // The item's first value supplies the card title and its second the body text. Every card starts
            // collapsed: false is passed, and bit 4 is set in the default mask.
            for (Pair item : CopyrightFragment.accessItems(fragment)) {
                // With the seven pairs in items, this gives seven spacers and seven cards,
                // alternating.
                SpacerKt.Spacer(L_2.l(Modifier.Companion, G0.h_2.i(spacing)), $composer, 6);
                // Flags 4096 (0x1000) leave the title and text slots at zero. ExpandingCard
                // therefore forwards 4096 & 0xe = 0 to Title and (4096 >> 3) & 0xe = 0 for the
                // body text, so both check their strings themselves.
                CopyrightFragment.accessExpandingCard(fragment,
                        StringResources_androidKt.stringResource(((Number) item.getFirst()).intValue(), $composer, 0),
                        StringResources_androidKt.stringResource(((Number) item.getSecond()).intValue(), $composer, 0), false, $composer, 4096, 4);
            }
            // Closes the loop group -186014159 before any of the column's own groups.
            $composer.endReplaceableGroup();

            // Closes group 2058660585, then the node, then -1323940314 and -483455358, the reverse
            // of the order they were opened; dropping or reordering one unbalances the groups.
            $composer.endReplaceableGroup();
            $composer.endNode();
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

    }
}
