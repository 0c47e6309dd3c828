package com.ixlero.mensaplus.ui.other;

import F.Q_2;
import F.i0_2;

import J.O0_2;
import J.s0_2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material.IconButtonKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.fragment.app.Fragment;

import com.ixlero.mensaplus.R;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import s.f_2;

import theme.AppThemeKt;

import u.i_2;

import x.L_2;

public final class CopyrightFragment extends Fragment {

    private final Pair[] items = new Pair[]{
            TuplesKt.to(R.string.copyright_canteen_name, R.string.copyright_canteen_name_text),
            TuplesKt.to(R.string.copyright_school_name, R.string.copyright_school_name_text),
            TuplesKt.to(R.string.copyright_hm_logo, R.string.copyright_hm_logo_text),
            TuplesKt.to(R.string.copyright_gm_logo, R.string.copyright_gm_logo_text),
            TuplesKt.to(R.string.copyright_pretzel, R.string.copyright_pretzel_text),
            TuplesKt.to(R.string.copyright_mensa, R.string.copyright_mensa_text),
            TuplesKt.to(R.string.copyright_sw, R.string.copyright_sw_text),
    };

    public static final void accessExpandingCard(CopyrightFragment fragment, String title, String text,
            boolean expandedInitially, Composer composer, int changed, int defaults) {
        fragment.ExpandingCard(title, text, expandedInitially, composer, changed, defaults);
    }

    public static final void accessTitle(CopyrightFragment fragment, String title, boolean expanded,
            Function0 onClick, Composer composer, int changed) {
        fragment.Title(title, expanded, onClick, composer, changed);
    }

    /**
     * Returns the array itself, not a copy.
     */
    public static final Pair[] accessItems(CopyrightFragment fragment) {
        return fragment.items;
    }

    public static final void accessCopyrightUi(CopyrightFragment fragment, Composer composer, int changed) {
        fragment.CopyrightUi(composer, changed);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required, or onCreateOptionsMenu below is never called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing after super removes every item already in the menu, so this screen shows no
        // options.
        menu.clear();
    }


    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // requireContext throws IllegalStateException when the fragment is not attached to a
        // context.
        final Context context = requireContext();
        ComposeView composeView = new ComposeView(context, null, 0);
        final class ComposeContent extends Lambda implements Function2 {
            ComposeContent() {
                super(2);
            }

            public final void invoke(Composer composer, int changed) {
                // Skip check: the body is skipped only when the 0xb bits of changed equal
                // exactly 2 and the composer is skipping. Any other combination recomposes.
                if ((changed & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                                665412939,
                                changed,
                                -1,
                                "com.ixlero.mensaplus.ui.other.CopyrightFragment.onCreateView.<anonymous>.<anonymous> (CopyrightFragment.kt:50)");
                    }

                    CopyrightFragment.accessCopyrightUi(CopyrightFragment.this, composer, 8);

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            @Override
            public Object invoke(Object composer, Object changed) {
                invoke((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }
        }
        // Uses the same key, 665412939, as the traceEventStart call inside invoke.
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(665412939, true, new ComposeContent()));
        return composeView;
    }

    private void CopyrightUi(Composer $composer, final int $changed) {
        // Opens restart group -344006486; the endRestartGroup call at the end closes it and
        // returns the scope used for replay.
        $composer = $composer.startRestartGroup(-344006486);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-344006486, $changed, -1, "com.ixlero.mensaplus.ui.other.CopyrightFragment.CopyrightUi (CopyrightFragment.kt:55)");
        }

        // Themed content, keyed -660927165 both where it is remembered and in its trace call.
        final class ThemedContent extends Lambda implements Function2 {
            ThemedContent() {
                super(2);
            }

            public final void invoke(Composer composer, int changed) {
                if ((changed & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                                -660927165,
                                changed,
                                -1,
                                "com.ixlero.mensaplus.ui.other.CopyrightFragment.CopyrightUi.<anonymous> (CopyrightFragment.kt:57)");
                    }

                    Q_2.a(null, null, null, null, null, null, 0, false, null, false, null, 0.0F, 0L, 0L, 0L, 0L, 0L,
                            (Function3) ComposableLambdaKt.composableLambda(composer, -184283007, true, new CopyrightContent(CopyrightFragment.this)),
                            composer, 0, 12582912, 131071);

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            @Override
            public Object invoke(Object composer, Object changed) {
                invoke((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }
        }
        // AppTheme receives false, the remembered ThemedContent, flags 48 and default mask 1.
        AppThemeKt.AppTheme(false, (Function2) ComposableLambdaKt.composableLambda($composer, -660927165, true, new ThemedContent()), $composer, 48, 1);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        // Restarts this composable with the same arguments on recomposition
        ScopeUpdateScope scope = $composer.endRestartGroup();
        // A restart lambda is registered only when endRestartGroup() returns a scope; on null the call simply
        // ends.
        if (scope != null) {
            final class RestartCopyrightUi extends Lambda implements Function2 {
                RestartCopyrightUi() {
                    super(2);
                }

                public final void invoke(Composer composer, int changed) {
                    // Bit 0 is ORed into the original flags before updateChangedFlags rewrites
                    // them for the replay.
                    CopyrightFragment.accessCopyrightUi(CopyrightFragment.this, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                }

                @Override
                public Object invoke(Object composer, Object changed) {
                    invoke((Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new RestartCopyrightUi());
        }
    }

    private void ExpandingCard(
            final String title,
            final String text,
            boolean expandedInitially,
            Composer $composer,
            final int $changed,
            final int $default
    ) {
        // Opens restart group 1105601467; the endRestartGroup call near the end closes it.
        $composer = $composer.startRestartGroup(1105601467);
        // Only bit 4 of $default is tested; when it is set, any passed value is replaced by false.
        if (($default & 4) != 0) {
            expandedInitially = false;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1105601467, $changed, -1, "com.ixlero.mensaplus.ui.other.CopyrightFragment.ExpandingCard (CopyrightFragment.kt:91)");
        }

        $composer.startReplaceableGroup(-492369756);
        Object expandedState = $composer.rememberedValue();
        Composer.Companion composerCompanion = Composer.Companion;
        // The state is created only when the slot holds the empty marker. So expandedInitially seeds
        // just the first composition, and later values passed in are ignored.
        if (expandedState == composerCompanion.getEmpty()) {
            // structuralEqualityPolicy compares with equals, so writing the Boolean the state
            // already holds is not a change.
            expandedState = SnapshotStateKt.mutableStateOf(expandedInitially, SnapshotStateKt.structuralEqualityPolicy());
            $composer.updateRememberedValue(expandedState);
        }
        $composer.endReplaceableGroup();

        // component1 gives the current Boolean and component2 the setter; reading it during
        // composition ties this card's scope to later writes.
        MutableState expandedDelegate = (MutableState) expandedState;
        Boolean expandedValue = (Boolean) expandedDelegate.component1();
        // Unboxed once here; both click handlers and CardContent capture this value, so each sees
        // the state as it was in this composition.
        final boolean expanded = expandedValue;
        final Function1 onToggle = expandedDelegate.component2();
        Modifier.Companion modifierCompanion = Modifier.Companion;

        $composer.startReplaceableGroup(511388516);
        // The single | makes both changed() calls run on every pass, so each keeps its own slot; a
        // short-circuit || would skip the second slot whenever onToggle changed.
        boolean clickChanged = $composer.changed(onToggle) | $composer.changed(expandedValue);
        Object cardClick = $composer.rememberedValue();
        // The handler captures expanded by value, so it is rebuilt whenever either changed() check
        // reports a change. An old instance would keep writing the same negation.
        if (clickChanged || cardClick == composerCompanion.getEmpty()) {
            // Clicking the card calls the setter with the negation; for example, a collapsed card
            // gets true.
            cardClick = new ExpandClick(onToggle, expanded);
            $composer.updateRememberedValue(cardClick);
        }
        $composer.endReplaceableGroup();

        // Card body; it captures title, text, expanded, expandedValue, onToggle and $changed from
        // this call.
        final class CardContent extends Lambda implements Function2 {
            CardContent() {
                super(2);
            }

            public final void invoke(Composer composer, int changed) {
                if ((changed & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                                -846641224,
                                changed,
                                -1,
                                "com.ixlero.mensaplus.ui.other.CopyrightFragment.ExpandingCard.<anonymous> (CopyrightFragment.kt:98)");
                    }

                    Modifier.Companion contentModifier = Modifier.Companion;
                    Modifier animatedModifier = f_2.b(contentModifier, null, null, 3, null);

                    composer.startReplaceableGroup(-483455358);
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    composer.startReplaceableGroup(-1323940314);
                    Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
                    LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
                    ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
                    ComposeUiNode.Companion node = ComposeUiNode.Companion;
                    Function0 factory = node.getConstructor();
                    Function3 materializer = LayoutKt.materializerOf(animatedModifier);
                    if (!(composer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }

                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }

                    composer.disableReusing();
                    Composer updater = O0_2.a(composer);
                    O0_2.b(updater, measurePolicy, node.getSetMeasurePolicy());
                    O0_2.b(updater, density, node.getSetDensity());
                    O0_2.b(updater, layoutDirection, node.getSetLayoutDirection());
                    O0_2.b(updater, viewConfiguration, node.getSetViewConfiguration());
                    composer.enableReusing();
                    materializer.invoke(s0_2.a(s0_2.b(composer)), composer, 0);
                    composer.startReplaceableGroup(2058660585);

                    composer.startReplaceableGroup(511388516);
                    // onToggle is checked before expandedValue, the same order used for cardClick,
                    // and both checks always run.
                    boolean toggleChanged = composer.changed(onToggle);
                    boolean titleClickChanged = composer.changed(expandedValue) | toggleChanged;
                    Object titleClick = composer.rememberedValue();
                    if (titleClickChanged || titleClick == Composer.Companion.getEmpty()) {
                        // A second handler that behaves like cardClick, kept in this lambda's own
                        // slot and passed to Title for its icon button.
                        titleClick = new TitleClick(onToggle, expanded);
                        composer.updateRememberedValue(titleClick);
                    }
                    composer.endReplaceableGroup();

                    // $changed & 0xe forwards the title's flag bits unchanged into Title's
                    // first slot.
                    CopyrightFragment.accessTitle(CopyrightFragment.this, title, expanded, (Function0) titleClick, composer,
                            $changed & 0xe | 0x1000);

                    composer.startReplaceableGroup(-104221399);
                    // Body text is composed only while expanded. Its -104221399 group is opened
                    // and closed either way.
                    if (expanded) {
                        // $changed >> 3 & 0xe shifts text's flag bits (0x70) into the first
                        // slot; for example 32 becomes 4.
                        i0_2.b(text, x.y_2.i(contentModifier, G0.h_2.i(8)), 0L, 0L, null, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, null, composer, $changed >> 3 & 0xe | 0x30, 0,
                                131068);
                    }
                    composer.endReplaceableGroup();

                    // These closers mirror, in reverse, the openers of groups -483455358 and -1323940314,
                    // the node and group 2058660585. Dropping or reordering one unbalances the groups.
                    composer.endReplaceableGroup();
                    composer.endNode();
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            @Override
            public Object invoke(Object composer, Object changed) {
                invoke((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }
        }

        // cardClick reaches this call only through i_2.e. The content lambda is remembered under
        // -846641224, the key its trace call also uses.
        F.f_2.a(i_2.e(modifierCompanion, false, null, null, (Function0) cardClick, 7, null), null,
                0L, 0L, null, G0.h_2.i(1),
                (Function2) ComposableLambdaKt.composableLambda($composer, -846641224, true, new CardContent()),
                $composer, 1769472, 30);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        // Restarts this composable with the same arguments on recomposition
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // The copy is needed because expandedInitially may be reassigned above, so it is not
            // effectively final, and a local class can only capture effectively final variables.
            final boolean initiallyExpanded = expandedInitially;
            final class RestartExpandingCard extends Lambda implements Function2 {
                RestartExpandingCard() {
                    super(2);
                }

                public final void invoke(Composer composer, int changed) {
                    // Replays with the same $default, so bit 4 again forces false. By then the
                    // remembered state already exists, so the seed is not used again.
                    CopyrightFragment.accessExpandingCard(CopyrightFragment.this, title, text, initiallyExpanded,
                            composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }

                @Override
                public Object invoke(Object composer, Object changed) {
                    invoke((Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new RestartExpandingCard());
        }

    }

    private void Title(
            final String title,
            final boolean expanded,
            final Function0 onClick,
            Composer $composer,
            final int $changed
    ) {
        // dirty starts as the caller's flags, and each slot left at zero is filled by asking the
        // composer.
        int dirty = $changed;
        $composer = $composer.startRestartGroup(-591832370);
        if (($changed & 0xe) == 0) {
            dirty = ($composer.changed(title) ? 4 : 2) | $changed;
        }
        if (($changed & 0x70) == 0) {
            // In the expanded slot (0x70), 32 means changed and 16 means the same. ExpandingCard
            // never sets this slot, so it is always checked here.
            dirty |= $composer.changed(expanded) ? 32 : 16;
        }
        if (($changed & 0x380) == 0) {
            // The onClick slot (0x380) uses changedInstance, which compares by identity, so a new
            // TitleClick built after expanded flips gives 256.
            dirty |= $composer.changedInstance(onClick) ? 256 : 128;
        }

        // Skipped only when every slot holds its low value, 2 | 16 | 128 = 146, and the composer is skipping.
        if ((dirty & 0x2db) == 146 && $composer.getSkipping()) {
            // For example, flags 4096 with all three values unchanged give dirty 4096 | 146 =
            // 4242, and 4242 & 0x2db = 146, so the row is skipped.
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-591832370, dirty, -1, "com.ixlero.mensaplus.ui.other.CopyrightFragment.Title (CopyrightFragment.kt:116)");
            }

            // SpaceBetween puts the title at the start and the icon button at the end, both
            // centered vertically.
            Arrangement.HorizontalOrVertical horizontalArrangement = Arrangement.INSTANCE.getSpaceBetween();
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier rowModifier = L_2.t(L_2.k(modifierCompanion, 0.0F, 1, null), null, false, 3, null);
            $composer.startReplaceableGroup(693286680);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, $composer, 54);
            $composer.startReplaceableGroup(-1323940314);
            Density density = (Density) $composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) $composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = (ViewConfiguration) $composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.getConstructor();
            Function3 materializer = LayoutKt.materializerOf(rowModifier);
            if (!($composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }

            $composer.startReusableNode();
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
            materializer.invoke(s0_2.a(s0_2.b($composer)), $composer, 0);
            $composer.startReplaceableGroup(2058660585);

            TextStyle titleStyle = MaterialTheme.INSTANCE.getTypography($composer, MaterialTheme.$stable).getSubtitle1();

            // dirty & 0xe forwards the title slot; for example, dirty 4246 gives 4 | 0x30 = 52.
            i0_2.b(
                    title,
                    x.y_2.m(modifierCompanion, G0.h_2.i(8), 0.0F, 0.0F, 0.0F, 14, null),
                    0L, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null,
                    titleStyle, $composer, dirty & 0xe | 0x30, 0, 65532
            );

            // dirty >> 6 & 0xe moves the onClick slot into IconButton's first slot, so 256 >> 6
            // gives 4. The icon content is a new ExpandIcon carrying this expanded value,
            // remembered under -698542898.
            IconButtonKt.IconButton(onClick, null, false, null,
                    (Function2) ComposableLambdaKt.composableLambda($composer, -698542898, true, new ExpandIcon(expanded)),
                    $composer, dirty >> 6 & 0xe | 0x6000, 14);

            // Closers mirror, in reverse, the openers of groups 693286680 and -1323940314, the node
            // and group 2058660585 above.
            $composer.endReplaceableGroup();
            $composer.endNode();
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        // Restarts this composable with the same arguments on recomposition
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            final class RestartTitle extends Lambda implements Function2 {
                RestartTitle() {
                    super(2);
                }

                public final void invoke(Composer composer, int changed) {
                    // Replays with the captured title, expanded and onClick; new values arrive
                    // only when ExpandingCard recomposes and calls Title again.
                    CopyrightFragment.accessTitle(CopyrightFragment.this, title, expanded, onClick, composer,
                            RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                }

                @Override
                public Object invoke(Object composer, Object changed) {
                    invoke((Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new RestartTitle());
        }

    }


}
