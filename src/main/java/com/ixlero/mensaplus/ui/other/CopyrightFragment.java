package com.ixlero.mensaplus.ui.other;

import F.M_2;
import F.Q_2;
import F.i0_2;

import G0.e_2;

import J.B0_2;
import J.O0_2;
import J.W_2;
import J.k0_2;
import J.q0_2;
import J.s0_2;

import L2.b_2;

import Q.c_2;

import U.h_2;

import V5.r_2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.a0_2;
import androidx.compose.ui.platform.w1_2;
import androidx.fragment.app.Fragment;

import com.ixlero.mensaplus.R;

import i6.p_2;
import i6.q_2;

import j6.u_2;

import m0.y_2;

import o0.g_2;

import s.f_2;

import u.i_2;

import u0.F_2;

import x.H_2;
import x.K_2;
import x.L_2;

public final class CopyrightFragment extends Fragment {

    /**
     * Each entry pairs a heading string resource with its body string resource. Cards appear in
     * array order.
     */
    private final V5.l_2[] items = new V5.l_2[]{
            r_2.a(R.string.copyright_canteen_name, R.string.copyright_canteen_name_text),
            r_2.a(R.string.copyright_school_name, R.string.copyright_school_name_text),
            r_2.a(R.string.copyright_hm_logo, R.string.copyright_hm_logo_text),
            r_2.a(R.string.copyright_gm_logo, R.string.copyright_gm_logo_text),
            r_2.a(R.string.copyright_pretzel, R.string.copyright_pretzel_text),
            r_2.a(R.string.copyright_mensa, R.string.copyright_mensa_text),
            r_2.a(R.string.copyright_sw, R.string.copyright_sw_text),
    };

    public static final void accessExpandingCard(CopyrightFragment fragment, String title, String text,
            boolean expandedInitially, J.k_2 composer, int changed, int defaults) {
        fragment.ExpandingCard(title, text, expandedInitially, composer, changed, defaults);
    }

    public static final void accessTitle(CopyrightFragment fragment, String title, boolean expanded,
            i6.a_2 onClick, J.k_2 composer, int changed) {
        fragment.Title(title, expanded, onClick, composer, changed);
    }

    public static final V5.l_2[] accessItems(CopyrightFragment fragment) {
        return fragment.items;
    }

    public static final void accessCopyrightUi(CopyrightFragment fragment, J.k_2 composer, int changed) {
        fragment.CopyrightUi(composer, changed);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the framework never calls onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing after super leaves this screen with an empty options menu, including entries
        // the host added.
        menu.clear();
    }


    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        final Context context = requireContext();
        // The fragment's whole view is this ComposeView; no layout resource is inflated.
        ComposeView composeView = new ComposeView(context, null, 0);
        final class ComposeContent extends u_2 implements p_2 {
            ComposeContent() {
                super(2);
            }

            public final void invoke(J.k_2 composer, int changed) {
                // Skip check: the body is skipped via B() only when the 0xb bits of changed equal
                // exactly 2 and t() is true. Any other combination recomposes.
                if ((changed & 0xb) == 2 && composer.t()) {
                    composer.B();
                } else {
                    if (J.m_2.M()) {
                        J.m_2.X(
                                665412939,
                                changed,
                                -1,
                                "com.ixlero.mensaplus.ui.other.CopyrightFragment.onCreateView.<anonymous>.<anonymous> (CopyrightFragment.kt:50)");
                    }

                    CopyrightFragment.accessCopyrightUi(CopyrightFragment.this, composer, 8);

                    if (J.m_2.M()) {
                        J.m_2.W();
                    }
                }
            }

            @Override
            public Object a0(Object composer, Object changed) {
                invoke((J.k_2) composer, ((Number) changed).intValue());
                return V5.u_2.a;
            }
        }
        // Uses the same key, 665412939, as the X() trace call inside invoke.
        composeView.setContent(c_2.c(665412939, true, new ComposeContent()));
        return composeView;
    }

    private void CopyrightUi(J.k_2 $composer2, final int $changed) {
        $composer2 = $composer2.q(-344006486);
        if (J.m_2.M()) {
            J.m_2.X(-344006486, $changed, -1, "com.ixlero.mensaplus.ui.other.CopyrightFragment.CopyrightUi (CopyrightFragment.kt:55)");
        }

        final class ThemedContent extends u_2 implements p_2 {
            ThemedContent() {
                super(2);
            }

            public final void invoke(J.k_2 composer, int changed) {
                if ((changed & 0xb) == 2 && composer.t()) {
                    composer.B();
                } else {
                    if (J.m_2.M()) {
                        J.m_2.X(
                                -660927165,
                                changed,
                                -1,
                                "com.ixlero.mensaplus.ui.other.CopyrightFragment.CopyrightUi.<anonymous> (CopyrightFragment.kt:57)");
                    }

                    Q_2.a(null, null, null, null, null, null, 0, false, null, false, null, 0.0F, 0L, 0L, 0L, 0L, 0L,
                            c_2.b(composer, -184283007, true, new CopyrightContent(CopyrightFragment.this)),
                            composer, 0, 12582912, 131071);

                    if (J.m_2.M()) {
                        J.m_2.W();
                    }
                }
            }

            @Override
            public Object a0(Object composer, Object changed) {
                invoke((J.k_2) composer, ((Number) changed).intValue());
                return V5.u_2.a;
            }
        }
        b_2.a(false, c_2.b($composer2, -660927165, true, new ThemedContent()), $composer2, 48, 1);

        if (J.m_2.M()) {
            J.m_2.W();
        }

        // Restarts this composable with the same arguments on recomposition
        q0_2 scope = $composer2.y();
        // A restart lambda is registered only when y() returns a scope; on null the call simply
        // ends.
        if (scope != null) {
            final class RestartCopyrightUi extends u_2 implements p_2 {
                RestartCopyrightUi() {
                    super(2);
                }

                public final void invoke(J.k_2 composer, int changed) {
                    CopyrightFragment.accessCopyrightUi(CopyrightFragment.this, composer, k0_2.a($changed | 1));
                }

                @Override
                public Object a0(Object composer, Object changed) {
                    invoke((J.k_2) composer, ((Number) changed).intValue());
                    return V5.u_2.a;
                }
            }
            scope.a(new RestartCopyrightUi());
        }
    }

    /**
     * Card whose expanded flag lives in remembered state. Clicking either the card surface or the
     * title's icon button flips it.
     */
    private void ExpandingCard(
            final String title,
            final String text,
            boolean expandedIntially,
            J.k_2 $composer,
            final int $changed,
            final int $default
    ) {
        $composer = $composer.q(1105601467);
        if (($default & 4) != 0) {
            expandedIntially = false;
        }

        if (J.m_2.M()) {
            J.m_2.X(1105601467, $changed, -1, "com.ixlero.mensaplus.ui.other.CopyrightFragment.ExpandingCard (CopyrightFragment.kt:91)");
        }

        $composer.f(-492369756);
        Object expandedState = $composer.g();
        J.k_2.a_2 composerCompanion = J.k_2.a;
        // The state is created only when the slot holds the a() marker. So expandedIntially seeds
        // just the first composition, and later values passed in are ignored.
        if (expandedState == composerCompanion.a()) {
            expandedState = B0_2.g(expandedIntially, null, 2, null);
            $composer.H(expandedState);
        }
        $composer.L();

        W_2 expandedDelegate = (W_2) expandedState;
        Boolean expandedValue = (Boolean) expandedDelegate.i();
        final boolean expanded = expandedValue;
        // Both click handlers call onToggle with the negated expanded value.
        final i6.l_2 onToggle = expandedDelegate.b();
        h_2.a_2 modifierCompanion = h_2.j;

        $composer.f(511388516);
        boolean clickChanged = $composer.O(onToggle) | $composer.O(expandedValue);
        Object cardClick = $composer.g();
        // The handler captures expanded by value, so it is rebuilt whenever either O() check
        // reports a change. An old instance would keep writing the same negation.
        if (clickChanged || cardClick == composerCompanion.a()) {
            cardClick = new ExpandClick(onToggle, expanded);
            $composer.H(cardClick);
        }
        $composer.L();

        final class CardContent extends u_2 implements p_2 {
            CardContent() {
                super(2);
            }

            public final void invoke(J.k_2 composer, int changed) {
                if ((changed & 0xb) == 2 && composer.t()) {
                    composer.B();
                } else {
                    if (J.m_2.M()) {
                        J.m_2.X(
                                -846641224,
                                changed,
                                -1,
                                "com.ixlero.mensaplus.ui.other.CopyrightFragment.ExpandingCard.<anonymous> (CopyrightFragment.kt:98)");
                    }

                    h_2.a_2 contentModifier = h_2.j;
                    h_2 backgroundModifier = f_2.b(contentModifier, null, null, 3, null);
                    CopyrightFragment fragment = CopyrightFragment.this;
                    String cardTitle = title;
                    boolean isExpanded = expanded;
                    i6.l_2 toggle = onToggle;
                    int cardChanged = $changed;
                    String cardText = text;

                    composer.f(-483455358);
                    y_2 measurePolicy = x.l_2.a(x.c_2.a.e(), U.b_2.a.g(), composer, 0);
                    composer.f(-1323940314);
                    e_2 density = (e_2) composer.Q(a0_2.d());
                    G0.p_2 layoutDirection = (G0.p_2) composer.Q(a0_2.g());
                    w1_2 viewConfiguration = (w1_2) composer.Q(a0_2.i());
                    g_2.a_2 node = g_2.A;
                    i6.a_2 factory = node.a();
                    q_2 materializer = m0.q_2.a(backgroundModifier);
                    if (!(composer.w() instanceof J.f_2)) {
                        J.i_2.c();
                    }

                    composer.s();
                    if (composer.n()) {
                        composer.b(factory);
                    } else {
                        composer.F();
                    }

                    composer.u();
                    J.k_2 updater = O0_2.a(composer);
                    O0_2.b(updater, measurePolicy, node.d());
                    O0_2.b(updater, density, node.b());
                    O0_2.b(updater, layoutDirection, node.c());
                    O0_2.b(updater, viewConfiguration, node.f());
                    composer.i();
                    materializer.F(s0_2.a(s0_2.b(composer)), composer, 0);
                    composer.f(2058660585);
                    x.n_2 columnScope = x.n_2.a;

                    // Second handler, for the title's icon button, rebuilt on the same conditions
                    // as cardClick.
                    Boolean expandedBoxed = isExpanded;
                    composer.f(511388516);
                    boolean toggleChanged = composer.O(toggle);
                    boolean titleClickChanged = composer.O(expandedBoxed) | toggleChanged;
                    Object titleClick = composer.g();
                    if (titleClickChanged || titleClick == J.k_2.a.a()) {
                        titleClick = new CardClick(toggle, isExpanded);
                        composer.H(titleClick);
                    }
                    composer.L();

                    // cardChanged & 0xe forwards the title's flag bits unchanged into Title's
                    // first slot.
                    CopyrightFragment.accessTitle(fragment, cardTitle, isExpanded, (i6.a_2) titleClick, composer,
                            cardChanged & 0xe | 0x1000);

                    composer.f(-104221399);
                    // Body text is composed only while expanded. Its f(-104221399) group is opened
                    // and closed either way.
                    if (isExpanded) {
                        // cardChanged >> 3 & 0xe shifts text's flag bits (0x70) into the first
                        // slot; for example 32 becomes 4.
                        i0_2.b(cardText, x.y_2.i(contentModifier, G0.h_2.i(8)), 0L, 0L, null, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, null, composer, cardChanged >> 3 & 0xe | 0x30, 0,
                                131068);
                    }
                    composer.L();

                    // These closers mirror, in reverse, the openers f(-483455358), f(-1323940314),
                    // s() and f(2058660585). Dropping or reordering one unbalances the groups.
                    composer.L();
                    composer.M();
                    composer.L();
                    composer.L();

                    if (J.m_2.M()) {
                        J.m_2.W();
                    }
                }
            }

            @Override
            public Object a0(Object composer, Object changed) {
                invoke((J.k_2) composer, ((Number) changed).intValue());
                return V5.u_2.a;
            }
        }

        // The card surface is clickable as well, so taps outside the icon button also toggle.
        F.f_2.a(i_2.e(modifierCompanion, false, null, null, (i6.a_2) cardClick, 7, null), null,
                0L, 0L, null, G0.h_2.i(1),
                c_2.b($composer, -846641224, true, new CardContent()),
                $composer, 1769472, 30);

        if (J.m_2.M()) {
            J.m_2.W();
        }

        // Restarts this composable with the same arguments on recomposition
        q0_2 scope = $composer.y();
        if (scope != null) {
            // Copied into a final local so the restart lambda replays the value actually used,
            // after the default was applied, with $default unchanged.
            final boolean initiallyExpanded = expandedIntially;
            final class RestartExpandingCard extends u_2 implements p_2 {
                RestartExpandingCard() {
                    super(2);
                }

                public final void invoke(J.k_2 composer, int changed) {
                    CopyrightFragment.accessExpandingCard(CopyrightFragment.this, title, text, initiallyExpanded,
                            composer, k0_2.a($changed | 1), $default);
                }

                @Override
                public Object a0(Object composer, Object changed) {
                    invoke((J.k_2) composer, ((Number) changed).intValue());
                    return V5.u_2.a;
                }
            }
            scope.a(new RestartExpandingCard());
        }

    }

    private void Title(
            final String title,
            final boolean expanded,
            final i6.a_2 onClick,
            J.k_2 $composer,
            final int $changed
    ) {
        // Each parameter occupies three flag bits: title 0xe, expanded 0x70, onClick 0x380. A slot
        // the caller left at 0 is filled by checking the value here.
        int dirty = $changed;
        $composer = $composer.q(-591832370);
        if (($changed & 0xe) == 0) {
            dirty = ($composer.O(title) ? 4 : 2) | $changed;
        }
        if (($changed & 0x70) == 0) {
            dirty |= $composer.d(expanded) ? 32 : 16;
        }
        if (($changed & 0x380) == 0) {
            dirty |= $composer.m(onClick) ? 256 : 128;
        }

        // Skipped only when every slot holds its low value, 2 | 16 | 128 = 146, and t() is true.
        if ((dirty & 0x2db) == 146 && $composer.t()) {
            $composer.B();
        } else {
            if (J.m_2.M()) {
                J.m_2.X(-591832370, dirty, -1, "com.ixlero.mensaplus.ui.other.CopyrightFragment.Title (CopyrightFragment.kt:116)");
            }

            x.c_2.e_2 horizontalArrangement = x.c_2.a.c();
            U.b_2.c_2 verticalAlignment = U.b_2.a.e();
            h_2.a_2 modifierCompanion = h_2.j;
            h_2 rowModifier = L_2.t(L_2.k(modifierCompanion, 0.0F, 1, null), null, false, 3, null);
            $composer.f(693286680);
            y_2 measurePolicy = H_2.a(horizontalArrangement, verticalAlignment, $composer, 54);
            $composer.f(-1323940314);
            e_2 density = (e_2) $composer.Q(a0_2.d());
            G0.p_2 layoutDirection = (G0.p_2) $composer.Q(a0_2.g());
            w1_2 viewConfiguration = (w1_2) $composer.Q(a0_2.i());
            g_2.a_2 node = g_2.A;
            i6.a_2 factory = node.a();
            q_2 materializer = m0.q_2.a(rowModifier);
            if (!($composer.w() instanceof J.f_2)) {
                J.i_2.c();
            }

            $composer.s();
            if ($composer.n()) {
                $composer.b(factory);
            } else {
                $composer.F();
            }

            $composer.u();
            J.k_2 updater = O0_2.a($composer);
            O0_2.b(updater, measurePolicy, node.d());
            O0_2.b(updater, density, node.b());
            O0_2.b(updater, layoutDirection, node.c());
            O0_2.b(updater, viewConfiguration, node.f());
            $composer.i();
            materializer.F(s0_2.a(s0_2.b($composer)), $composer, 0);
            $composer.f(2058660585);
            K_2 rowScope = K_2.a;

            F_2 titleStyle = M_2.a.c($composer, M_2.b).h();

            i0_2.b(
                    title,
                    x.y_2.m(modifierCompanion, G0.h_2.i(8), 0.0F, 0.0F, 0.0F, 14, null),
                    0L, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null,
                    titleStyle, $composer, dirty & 0xe | 0x30, 0, 65532
            );

            // dirty >> 6 & 0xe moves onClick's slot into the first slot; for example 256 becomes
            // 4.
            F.H_2.a(onClick, null, false, null,
                    c_2.b($composer, -698542898, true, new ExpandIcon(expanded)),
                    $composer, dirty >> 6 & 0xe | 0x6000, 14);

            // Closers mirror, in reverse, the f(693286680), f(-1323940314), s() and f(2058660585)
            // openers above.
            $composer.L();
            $composer.M();
            $composer.L();
            $composer.L();

            if (J.m_2.M()) {
                J.m_2.W();
            }
        }

        // Restarts this composable with the same arguments on recomposition
        q0_2 scope = $composer.y();
        // Restart reuses the original $changed, not the recomputed dirty.
        if (scope != null) {
            final class RestartTitle extends u_2 implements p_2 {
                RestartTitle() {
                    super(2);
                }

                public final void invoke(J.k_2 composer, int changed) {
                    CopyrightFragment.accessTitle(CopyrightFragment.this, title, expanded, onClick, composer,
                            k0_2.a($changed | 1));
                }

                @Override
                public Object a0(Object composer, Object changed) {
                    invoke((J.k_2) composer, ((Number) changed).intValue());
                    return V5.u_2.a;
                }
            }
            scope.a(new RestartTitle());
        }

    }


}
