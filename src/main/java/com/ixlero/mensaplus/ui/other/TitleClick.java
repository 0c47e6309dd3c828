/*
 * Same behaviour as ExpandClick. ExpandingCard remembers it in a separate slot inside the card
 * body and passes it to Title as the icon button's onClick.
 */
package com.ixlero.mensaplus.ui.other;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class TitleClick extends Lambda implements Function0 {


    final Function1 onToggle;
    final boolean expanded;

    TitleClick(Function1 onToggle, boolean expanded) {
        super(0);
        this.onToggle = onToggle;
        this.expanded = expanded;
    }

    @Override
    public Object invoke() {
        toggle();
        return Unit.INSTANCE;
    }

    public final void toggle() {
        onToggle.invoke(!expanded);
    }
}
