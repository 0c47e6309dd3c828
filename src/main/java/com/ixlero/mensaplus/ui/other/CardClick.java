package com.ixlero.mensaplus.ui.other;

import i6.l_2;

import j6.u_2;

/**
 * Same toggle for the title's icon button. It flips correctly only if rebuilt whenever expanded
 * changes.
 */
final class CardClick extends u_2 implements i6.a_2 {


    final l_2 onToggle;
    final boolean expanded;

    CardClick(l_2 onToggle, boolean expanded) {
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
