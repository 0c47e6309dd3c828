package app.richtext;

import Z.C0_2;
import Z.E0_2;
import Z.P0_2;
import Z.Q0_2;
import Z.b1_2;
import Z.d1_2;
import Z.r0_2;

import android.text.TextPaint;

import androidx.compose.ui.graphics.AndroidPaint_androidKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Paint;
import androidx.compose.ui.graphics.ShaderBrush;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.graphics.drawscope.Fill;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.text.platform.extensions.TextPaintExtensions_androidKt;
import androidx.compose.ui.text.style.TextDecoration;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

/**
 * Caches the last draw style, shadow and decoration, so a repeated call with an equal value leaves
 * the paint alone.
 */
public final class StyledTextPaint extends TextPaint {
    private DrawStyle drawStyle;
    private final Paint composePaint;
    private TextDecoration textDecoration;
    private Shadow shadow;

    /**
     * density is the public TextPaint field. It is set before composePaint is created from this
     * paint.
     */
    public StyledTextPaint(int flags, float density) {
        super(flags);
        this.density = density;
        this.composePaint = AndroidPaint_androidKt.asComposePaint(this);
        this.textDecoration = TextDecoration.Companion.getNone();
        this.shadow = Shadow.Companion.getNone();
    }

    public final int getComposeBlendMode() {
        return P0_2.w(this.composePaint);
    }

    public final void setComposeBlendMode(int blendMode) {
        P0_2.f(this.composePaint, blendMode);
    }

    /**
     * A brush that matches neither condition and is not null leaves the paint as it was.
     */
    public final void applyBrush(Brush brush, long size, float alpha) {
        // Only a specified solid colour or a shader brush with a known size is applied
        if ((brush instanceof SolidColor && d1_2.b((SolidColor) brush) != C0_2.b.e()) || (brush instanceof ShaderBrush && size != Y.l_2.b.a())) {
            // A NaN alpha is replaced by the paint's current alpha.
            float coercedAlpha = Float.isNaN(alpha) ? this.composePaint.getAlpha() : RangesKt.coerceIn(alpha, 0.0f, 1.0f);
            r0_2.a(brush, size, this.composePaint, coercedAlpha);
        } else if (brush == null) {
            this.composePaint.setShader(null);
        }
    }

    /**
     * Color.Unspecified is skipped, so it never overwrites the current colour.
     */
    public final void applyColor(long color) {
        if (color != C0_2.b.e()) {
            P0_2.s(this.composePaint, color);
            this.composePaint.setShader(null);
        }
    }

    /**
     * A null style is ignored and the cached one stays. Only Fill and Stroke change the paint;
     * any other style is only cached.
     */
    public final void setDrawStyle(DrawStyle drawStyle) {
        if (drawStyle == null) {
            return;
        }
        if (!Intrinsics.areEqual(this.drawStyle, drawStyle)) {
            this.drawStyle = drawStyle;
            if (Intrinsics.areEqual(drawStyle, Fill.INSTANCE)) {
                P0_2.r(this.composePaint, Q0_2.a.a());
                return;
            }
            if (drawStyle instanceof Stroke) {
                P0_2.r(this.composePaint, Q0_2.a.b());
                Stroke stroke = (Stroke) drawStyle;
                this.composePaint.setStrokeWidth(stroke.getWidth());
                this.composePaint.setStrokeMiterLimit(stroke.getMiter());
                P0_2.q(this.composePaint, b0.l_2.b(stroke));
                P0_2.e(this.composePaint, b0.l_2.a(stroke));
                this.composePaint.setPathEffect(stroke.getPathEffect());
            }
        }
    }

    /**
     * A null shadow is ignored. setShadowLayer takes radius, dx, dy and colour in that order.
     */
    public final void setTextShadow(Shadow shadow) {
        if (shadow == null) {
            return;
        }
        if (!Intrinsics.areEqual(this.shadow, shadow)) {
            this.shadow = shadow;
            if (Intrinsics.areEqual(shadow, Shadow.Companion.getNone())) {
                clearShadowLayer();
            } else {
                setShadowLayer(TextPaintExtensions_androidKt.correctBlurRadius(this.shadow.getBlurRadius()), Y.f_2.o(b1_2.d(this.shadow)), Y.f_2.p(b1_2.d(this.shadow)), E0_2.g(b1_2.c(this.shadow)));
            }
        }
    }

    /**
     * Both flags are recomputed on every change, so dropping one decoration switches its flag off.
     */
    public final void setTextDecoration(TextDecoration textDecoration) {
        if (textDecoration == null) {
            return;
        }
        if (!Intrinsics.areEqual(this.textDecoration, textDecoration)) {
            this.textDecoration = textDecoration;
            setUnderlineText(textDecoration.contains(TextDecoration.Companion.getUnderline()));
            setStrikeThruText(this.textDecoration.contains(TextDecoration.Companion.getLineThrough()));
        }
    }
}
