package app.richtext;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

import kotlin.jvm.internal.Intrinsics;

final class TypefaceSpanFactory {
    public static final TypefaceSpanFactory INSTANCE = new TypefaceSpanFactory();

    private TypefaceSpanFactory() {
    }

    /**
     * The TypefaceSpan(Typeface) constructor exists only from API level 28.
     */
    public final TypefaceSpan createTypefaceSpan(Typeface typeface) {
        Intrinsics.checkNotNullParameter(typeface, "typeface");
        return new TypefaceSpan(typeface);
    }
}
