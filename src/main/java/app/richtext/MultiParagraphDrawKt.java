package app.richtext;

import Z.a1_2;

import android.graphics.Matrix;
import android.graphics.Shader;

import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.BlendMode;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.BrushKt;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.ShaderBrush;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.text.MultiParagraph;
import androidx.compose.ui.text.ParagraphInfo;
import androidx.compose.ui.text.style.TextDecoration;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class MultiParagraphDrawKt {
    /**
     * canvas.g() runs before and canvas.p() after every branch, so a return added between them
     * would skip the second call.
     */
    public static final void draw(MultiParagraph $this$drawMultiParagraph, Canvas canvas, Brush brush, float alpha, Shadow shadow, TextDecoration decoration, DrawStyle drawStyle, int blendMode) {
        Intrinsics.checkNotNullParameter($this$drawMultiParagraph, "$this$drawMultiParagraph");
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(brush, "brush");
        canvas.save();
        // With zero or one paragraph, or with a d1_2 brush, each paragraph gets the brush
        // unchanged.
        if ($this$drawMultiParagraph.getParagraphInfoList$ui_text_release().size() <= 1) {
            drawParagraphs($this$drawMultiParagraph, canvas, brush, alpha, shadow, decoration, drawStyle, blendMode);
        } else if (brush instanceof SolidColor) {
            drawParagraphs($this$drawMultiParagraph, canvas, brush, alpha, shadow, decoration, drawStyle, blendMode);
        } else if (brush instanceof ShaderBrush) {
            // Example: heights 20 and 30 with widths 100 and 80 give a 100 x 50 area for the
            // shader.
            float totalHeight = 0.0f;
            float totalWidth = 0.0f;
            List $this$fastForEach$iv = $this$drawMultiParagraph.getParagraphInfoList$ui_text_release();
            int size = $this$fastForEach$iv.size();
            for (int index$iv = 0; index$iv < size; index$iv++) {
                ParagraphInfo pInfo = (ParagraphInfo) $this$fastForEach$iv.get(index$iv);
                totalHeight += pInfo.getParagraph().getHeight();
                totalWidth = Math.max(totalWidth, pInfo.getParagraph().getWidth());
            }
            // One shader sized to cover all paragraphs together
            Shader shader = a1_2.b((ShaderBrush) brush, SizeKt.Size(totalWidth, totalHeight));
            // The matrix starts from the shader's own local matrix, which is read only once,
            // before the loop.
            Matrix transform = new Matrix();
            shader.getLocalMatrix(transform);
            List paragraphInfos = $this$drawMultiParagraph.getParagraphInfoList$ui_text_release();
            int paragraphInfosSize = paragraphInfos.size();
            for (int index$iv2 = 0; index$iv2 < paragraphInfosSize; index$iv2++) {
                ParagraphInfo paragraphInfo = (ParagraphInfo) paragraphInfos.get(index$iv2);
                u0.l_2.i(paragraphInfo.getParagraph(), canvas, BrushKt.ShaderBrush(shader), alpha, shadow, decoration, drawStyle, blendMode);
                canvas.translate(0.0f, paragraphInfo.getParagraph().getHeight());
                // setTranslate replaces the whole matrix, so the offset becomes minus the height
                // of the paragraph just drawn.
                transform.setTranslate(0.0f, -paragraphInfo.getParagraph().getHeight());
                shader.setLocalMatrix(transform);
            }
        }
        canvas.restore();
    }

    /**
     * Paragraphs are drawn in list order. Each height goes to canvas.b only after that paragraph
     * is drawn, so the first one uses the canvas as given.
     */
    private static final void drawParagraphs(MultiParagraph $this$drawParagraphs, Canvas canvas, Brush brush, float alpha, Shadow shadow, TextDecoration decoration, DrawStyle drawStyle, int blendMode) {
        List $this$fastForEach$iv = $this$drawParagraphs.getParagraphInfoList$ui_text_release();
        int size = $this$fastForEach$iv.size();
        for (int index$iv = 0; index$iv < size; index$iv++) {
            ParagraphInfo pInfo = (ParagraphInfo) $this$fastForEach$iv.get(index$iv);
            u0.l_2.i(pInfo.getParagraph(), canvas, brush, alpha, shadow, decoration, drawStyle, blendMode);
            canvas.translate(0.0f, pInfo.getParagraph().getHeight());
        }
    }
}
