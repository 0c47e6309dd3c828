package app.richtext;

import android.text.TextPaint;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public abstract class TextPaintAlphaKt {
    /**
     * NaN leaves the alpha untouched. Paint.setAlpha expects 0 to 255, hence the factor 255.
     */
    public static final void applyAlpha(TextPaint paint, float alpha) {
        Intrinsics.checkNotNullParameter(paint, "<this>");
        if (!Float.isNaN(alpha)) {
            float alphaValue = RangesKt.coerceIn(alpha, 0.0f, 1.0f) * 255;
            paint.setAlpha(MathKt.roundToInt(alphaValue));
        }
    }
}
