/*
 * Formats one note item by putting " - " in front of it, so "Soy" becomes " - Soy"; it is the
 * transform showSections passes to joinToString.
 */
package com.ixlero.mensaplus.ui.mealdetail;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PrefixFormatter extends Lambda implements Function1 {
    public static final PrefixFormatter INSTANCE = new PrefixFormatter();
    public final CharSequence format(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return " - " + it;
    }

    @Override
    public Object invoke(Object item) {
        return format((String) item);
    }

    PrefixFormatter() {
        super(1);
    }
}
