package app.richtext;

import Z.a1_2;
import Z.b1_2;
import Z.d1_2;
import Z.r0_2;
import Z.s0_2;
import Z.u0_2;

import android.graphics.Matrix;
import android.graphics.Shader;

import j6.t_2;

import java.util.List;

public abstract class MultiParagraphDrawKt {
    /**
     * canvas.g() runs before and canvas.p() after every branch, so a return added between them
     * would skip the second call.
     */
    public static final void draw(u0.g_2 $this$drawMultiParagraph, u0_2 canvas, r0_2 brush, float alpha, b1_2 shadow, F0.j_2 decoration, b0.g_2 drawStyle, int blendMode) {
        t_2.h($this$drawMultiParagraph, "$this$drawMultiParagraph");
        t_2.h(canvas, "canvas");
        t_2.h(brush, "brush");
        canvas.g();
        // With zero or one paragraph, or with a d1_2 brush, each paragraph gets the brush
        // unchanged.
        if ($this$drawMultiParagraph.p().size() <= 1) {
            drawParagraphs($this$drawMultiParagraph, canvas, brush, alpha, shadow, decoration, drawStyle, blendMode);
        } else if (brush instanceof d1_2) {
            drawParagraphs($this$drawMultiParagraph, canvas, brush, alpha, shadow, decoration, drawStyle, blendMode);
        } else if (brush instanceof a1_2) {
            // Example: heights 20 and 30 with widths 100 and 80 give a 100 x 50 area for the
            // shader.
            float totalHeight = 0.0f;
            float totalWidth = 0.0f;
            List $this$fastForEach$iv = $this$drawMultiParagraph.p();
            int size = $this$fastForEach$iv.size();
            for (int index$iv = 0; index$iv < size; index$iv++) {
                u0.l_2 pInfo = (u0.l_2) $this$fastForEach$iv.get(index$iv);
                totalHeight += pInfo.e().getHeight();
                totalWidth = Math.max(totalWidth, pInfo.e().getWidth());
            }
            // One shader sized to cover all paragraphs together
            Shader shader = ((a1_2) brush).b(Y.m_2.a(totalWidth, totalHeight));
            // The matrix starts from the shader's own local matrix, which is read only once,
            // before the loop.
            Matrix transform = new Matrix();
            shader.getLocalMatrix(transform);
            List paragraphInfos = $this$drawMultiParagraph.p();
            int paragraphInfosSize = paragraphInfos.size();
            for (int index$iv2 = 0; index$iv2 < paragraphInfosSize; index$iv2++) {
                u0.l_2 paragraphInfo = (u0.l_2) paragraphInfos.get(index$iv2);
                paragraphInfo.e().i(canvas, s0_2.a(shader), alpha, shadow, decoration, drawStyle, blendMode);
                canvas.b(0.0f, paragraphInfo.e().getHeight());
                // setTranslate replaces the whole matrix, so the offset becomes minus the height
                // of the paragraph just drawn.
                transform.setTranslate(0.0f, -paragraphInfo.e().getHeight());
                shader.setLocalMatrix(transform);
            }
        }
        canvas.p();
    }

    /**
     * Paragraphs are drawn in list order. Each height goes to canvas.b only after that paragraph
     * is drawn, so the first one uses the canvas as given.
     */
    private static final void drawParagraphs(u0.g_2 $this$drawParagraphs, u0_2 canvas, r0_2 brush, float alpha, b1_2 shadow, F0.j_2 decoration, b0.g_2 drawStyle, int blendMode) {
        List $this$fastForEach$iv = $this$drawParagraphs.p();
        int size = $this$fastForEach$iv.size();
        for (int index$iv = 0; index$iv < size; index$iv++) {
            u0.l_2 pInfo = (u0.l_2) $this$fastForEach$iv.get(index$iv);
            pInfo.e().i(canvas, brush, alpha, shadow, decoration, drawStyle, blendMode);
            canvas.b(0.0f, pInfo.e().getHeight());
        }
    }
}
