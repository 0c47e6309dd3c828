package app.richtext;

import android.text.TextPaint;

import j6.t_2;

public abstract class TextPaintAlphaKt {
    /**
     * NaN leaves the alpha untouched. Paint.setAlpha expects 0 to 255, hence the factor 255.
     */
    public static final void applyAlpha(TextPaint $this$applyAlpha, float alpha) {
        t_2.h($this$applyAlpha, "<this>");
        if (!Float.isNaN(alpha)) {
            float alphaValue = p6.j_2.l(alpha, 0.0f, 1.0f) * 255;
            $this$applyAlpha.setAlpha(l6.a_2.c(alphaValue));
        }
    }
}
