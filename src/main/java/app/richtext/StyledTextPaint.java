package app.richtext;

import Z.C0_2;
import Z.E0_2;
import Z.N_2;
import Z.P0_2;
import Z.Q0_2;
import Z.a1_2;
import Z.b1_2;
import Z.d1_2;
import Z.r0_2;

import android.text.TextPaint;

import j6.t_2;

/**
 * Caches the last draw style, shadow and decoration, so a repeated call with an equal value leaves
 * the paint alone.
 */
public final class StyledTextPaint extends TextPaint {
    private b0.g_2 drawStyle;
    private final P0_2 nativePaint;
    private F0.j_2 textDecoration;
    private b1_2 shadow;

    /**
     * density is the public TextPaint field. It is set before nativePaint is created from this
     * paint.
     */
    public StyledTextPaint(int flags, float density) {
        super(flags);
        this.density = density;
        this.nativePaint = N_2.v(this);
        this.textDecoration = F0.j_2.b.b();
        this.shadow = b1_2.d.a();
    }

    public final int getNativeFlags() {
        return this.nativePaint.w();
    }

    public final void setNativeFlags(int flags) {
        this.nativePaint.f(flags);
    }

    /**
     * A brush that matches neither condition and is not null leaves the paint as it was.
     */
    public final void applyBrush(r0_2 brush, long size, float alpha) {
        // Only a specified solid colour or a shader brush with a known size is applied
        if ((brush instanceof d1_2 && ((d1_2) brush).b() != C0_2.b.e()) || (brush instanceof a1_2 && size != Y.l_2.b.a())) {
            // A NaN alpha is replaced by the value nativePaint.a() returns.
            float coercedAlpha = Float.isNaN(alpha) ? this.nativePaint.a() : p6.j_2.l(alpha, 0.0f, 1.0f);
            brush.a(size, this.nativePaint, coercedAlpha);
        } else if (brush == null) {
            this.nativePaint.j(null);
        }
    }

    /**
     * The value C0_2.b.e() is skipped, so it never overwrites the current colour.
     */
    public final void applyColor(long color) {
        if (color != C0_2.b.e()) {
            this.nativePaint.s(color);
            this.nativePaint.j(null);
        }
    }

    /**
     * A null style is ignored and the cached one stays. Only b0.k_2.a and b0.l_2 change the paint;
     * any other style is only cached.
     */
    public final void setDrawStyle(b0.g_2 drawStyle) {
        if (drawStyle == null) {
            return;
        }
        if (!t_2.c(this.drawStyle, drawStyle)) {
            this.drawStyle = drawStyle;
            if (t_2.c(drawStyle, b0.k_2.a)) {
                this.nativePaint.r(Q0_2.a.a());
                return;
            }
            if (drawStyle instanceof b0.l_2) {
                this.nativePaint.r(Q0_2.a.b());
                P0_2 paint = this.nativePaint;
                b0.l_2 stroke = (b0.l_2) drawStyle;
                paint.u(stroke.e());
                this.nativePaint.l(stroke.c());
                this.nativePaint.q(stroke.b());
                this.nativePaint.e(stroke.a());
                stroke.d();
                this.nativePaint.p(null);
            }
        }
    }

    /**
     * A null shadow is ignored. setShadowLayer takes radius, dx, dy and colour in that order.
     */
    public final void setTextShadow(b1_2 shadow) {
        if (shadow == null) {
            return;
        }
        if (!t_2.c(this.shadow, shadow)) {
            this.shadow = shadow;
            if (t_2.c(shadow, b1_2.d.a())) {
                clearShadowLayer();
            } else {
                setShadowLayer(D0.h_2.b(this.shadow.b()), Y.f_2.o(this.shadow.d()), Y.f_2.p(this.shadow.d()), E0_2.g(this.shadow.c()));
            }
        }
    }

    /**
     * Both flags are recomputed on every change, so dropping one decoration switches its flag off.
     */
    public final void setTextDecoration(F0.j_2 textDecoration) {
        if (textDecoration == null) {
            return;
        }
        if (!t_2.c(this.textDecoration, textDecoration)) {
            this.textDecoration = textDecoration;
            setUnderlineText(textDecoration.d(F0.j_2.b.c()));
            setStrikeThruText(this.textDecoration.d(F0.j_2.b.a()));
        }
    }
}
