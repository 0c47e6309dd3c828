package com.ixlero.mensaplus.ui.other;

import F.M_2;
import F.i0_2;

import G0.e_2;
import G0.p_2;

import J.O0_2;
import J.f_2;
import J.i_2;
import J.k_2;
import J.m_2;
import J.s0_2;

import U.b_2;
import U.h_2;

import androidx.compose.ui.platform.a0_2;
import androidx.compose.ui.platform.w1_2;

import com.ixlero.mensaplus.R;

import i6.q_2;

import j6.u_2;

import o0.g_2;

import u.J_2;

import x.A_2;
import x.L_2;
import x.O_2;
import x.c_2;
import x.l_2;
import x.n_2;
import x.y_2;

/**
 * Body of the screen: a scrollable padded column with a heading, a thanks line, a second heading,
 * then one spacer and card per item.
 */
final class CopyrightContent extends u_2 implements q_2 {

    final CopyrightFragment fragment;

    CopyrightContent(CopyrightFragment fragment) {
        super(3);
        this.fragment = fragment;
    }


    @Override
    public Object F(Object scope, Object composer, Object changed) {
        this.invoke((A_2) scope, (k_2) composer, ((Number) changed).intValue());
        return V5.u_2.a;
    }

    public final void invoke(
            A_2 it,
            k_2 $composer,
            final int $changed
    ) {
        // Skip check for this three-argument lambda: the body is skipped only when the 0x51 bits
        // equal 16 and t() is true.
        if (($changed & 0x51) == 16 && $composer.t()) {
            $composer.B();
        } else {
            if (m_2.M()) {
                m_2.X(-184283007, $changed, -1,
                        "com.ixlero.mensaplus.ui.other.CopyrightFragment.CopyrightUi.<anonymous>.<anonymous> (CopyrightFragment.kt:58)"
                );
            }

            h_2.a_2 modifierCompanion = h_2.j;
            h_2 scrollModifier = J_2.d(modifierCompanion, J_2.a(0, $composer, 0, 1), false, null, false, 14, null);
            // 16 serves both as the column padding and as the height of every spacer.
            float spacing = 16;
            h_2 columnModifier = y_2.i(scrollModifier, G0.h_2.i(spacing));
            CopyrightFragment copyrightFragment = fragment;

            $composer.f(-483455358);
            m0.y_2 measurePolicy = l_2.a(c_2.a.e(), b_2.a.g(), $composer, 0);
            $composer.f(-1323940314);
            e_2 density = (e_2) $composer.Q(a0_2.d());
            p_2 layoutDirection = (p_2) $composer.Q(a0_2.g());
            w1_2 viewConfiguration = (w1_2) $composer.Q(a0_2.i());
            g_2.a_2 node = g_2.A;
            i6.a_2 factory = node.a();
            q_2 materializer = m0.q_2.a(columnModifier);
            if (!($composer.w() instanceof f_2)) {
                i_2.c();
            }

            $composer.s();
            if ($composer.n()) {
                $composer.b(factory);
            } else {
                $composer.F();
            }

            $composer.u();
            k_2 updater = O0_2.a($composer);
            O0_2.b(updater, measurePolicy, node.d());
            O0_2.b(updater, density, node.b());
            O0_2.b(updater, layoutDirection, node.c());
            O0_2.b(updater, viewConfiguration, node.f());
            $composer.i();
            materializer.F(s0_2.a(s0_2.b($composer)), $composer, 0);

            $composer.f(2058660585);
            n_2 columnScope = n_2.a;

            String heading = r0.e_2.a(R.string.copyright_us, $composer, 6);
            M_2 theme = M_2.a;
            int themeKey = M_2.b;
            i0_2.b(heading, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    theme.c($composer, themeKey).f(), $composer, 0, 0, 65534);

            i0_2.b(r0.e_2.a(R.string.copyright_thanks, $composer, 6),
                    y_2.m(modifierCompanion, 0.0F, G0.h_2.i(8), 0.0F, 0.0F, 13, null), 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 48, 0, 131068);

            O_2.a(L_2.l(modifierCompanion, G0.h_2.i(spacing)), $composer, 6);

            i0_2.b(r0.e_2.a(2131886346, $composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, theme.c($composer, themeKey).f(), $composer, 0, 0, 65534);

            // One spacer and one expanding card per (title, text) resource pair
            $composer.f(-186014159);
            // item.c() supplies the card title and item.d() its body text. Every card starts
            // collapsed: false is passed, and bit 4 is set in the default mask.
            for (V5.l_2 item : CopyrightFragment.accessItems(copyrightFragment)) {
                O_2.a(L_2.l(h_2.j, G0.h_2.i(spacing)), $composer, 6);
                CopyrightFragment.accessExpandingCard(copyrightFragment,
                        r0.e_2.a(((Number) item.c()).intValue(), $composer, 0),
                        r0.e_2.a(((Number) item.d()).intValue(), $composer, 0), false, $composer, 4096, 4);
            }
            $composer.L();

            // Closers mirror, in reverse, the four openers around the column; keep the count and
            // order matched.
            $composer.L();
            $composer.M();
            $composer.L();
            $composer.L();

            if (m_2.M()) {
                m_2.W();
            }
        }

    }
}
