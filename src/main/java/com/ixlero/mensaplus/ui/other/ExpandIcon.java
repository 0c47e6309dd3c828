package com.ixlero.mensaplus.ui.other;

import F.I_2;

import H.b_2;

import J.k_2;
import J.m_2;

import i6.p_2;

import j6.u_2;

/**
 * Icon content for the title's button. Which image shows depends only on the expanded value
 * captured at construction.
 */
final class ExpandIcon extends u_2 implements p_2 {

    final boolean expanded;

    ExpandIcon(boolean expanded) {
        super(2);
        this.expanded = expanded;
    }

    @Override
    public Object a0(Object composer, Object changed) {
        this.invoke((k_2) composer, ((Number) changed).intValue());
        return V5.u_2.a;
    }

    public final void invoke(k_2 $composer, int it) {
        if ((it & 0xb) == 2 && $composer.t()) {
            $composer.B();
        } else {
            if (m_2.M()) {
                m_2.X(-698542898, it, -1, "com.ixlero.mensaplus.ui.other.CopyrightFragment.Title.<anonymous>.<anonymous> (CopyrightFragment.kt:130)");
            }

            // Each branch opens its own f() key, 1447826414 or 1447826496. Keep the keys distinct
            // so the two icon branches never share a group.
            if (expanded) {
                $composer.f(1447826414);
                I_2.b(H.a_2.a(G.a_2.a.a()), null, null, 0L, $composer, 48, 12);
                $composer.L();
            } else {
                $composer.f(1447826496);
                I_2.b(b_2.a(G.a_2.a.a()), null, null, 0L, $composer, 48, 12);
                $composer.L();
            }

            if (m_2.M()) {
                m_2.W();
            }
        }

    }
}
