package com.ixlero.mensaplus.ui.other;

import i6.l_2;

import j6.u_2;

/**
 * Click handler for the whole card. It writes the negation of the expanded value captured at
 * creation.
 */
final class ExpandClick extends u_2 implements i6.a_2 {
    final l_2 onToggle;
    final boolean expanded;

    ExpandClick(l_2 onToggle, boolean expanded) {
        super(0);
        this.onToggle = onToggle;
        this.expanded = expanded;
    }

    @Override
    public Object invoke() {
        toggle();
        return V5.u_2.a;
    }

    public final void toggle() {
        onToggle.invoke(!expanded);
    }
}
