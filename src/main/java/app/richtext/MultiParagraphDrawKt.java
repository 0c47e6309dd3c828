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
     * canvas.save() runs before and restore() after every branch, so a return added between them
     * would skip the second call.
     */
    public static final void draw(MultiParagraph multiParagraph, Canvas canvas, Brush brush, float alpha, Shadow shadow, TextDecoration decoration, DrawStyle drawStyle, int blendMode) {
        Intrinsics.checkNotNullParameter(multiParagraph, "$this$drawMultiParagraph");
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(brush, "brush");
        canvas.save();
        // With zero or one paragraph, or with a SolidColor brush, each paragraph gets the brush
        // unchanged.
        if (multiParagraph.getParagraphInfoList$ui_text_release().size() <= 1) {
            drawParagraphs(multiParagraph, canvas, brush, alpha, shadow, decoration, drawStyle, blendMode);
        } else if (brush instanceof SolidColor) {
            drawParagraphs(multiParagraph, canvas, brush, alpha, shadow, decoration, drawStyle, blendMode);
        } else if (brush instanceof ShaderBrush) {
            // Example: heights 20 and 30 with widths 100 and 80 give a 100 x 50 area for the
            // shader.
            float totalHeight = 0.0f;
            float totalWidth = 0.0f;
            List paragraphList = multiParagraph.getParagraphInfoList$ui_text_release();
            int size = paragraphList.size();
            for (int index = 0; index < size; index++) {
                ParagraphInfo pInfo = (ParagraphInfo) paragraphList.get(index);
                totalHeight += pInfo.getParagraph().getHeight();
                totalWidth = Math.max(totalWidth, pInfo.getParagraph().getWidth());
            }
            // One shader sized to cover all paragraphs together
            Shader shader = a1_2.b((ShaderBrush) brush, SizeKt.Size(totalWidth, totalHeight));
            // The matrix starts from the shader's own local matrix, which is read only once,
            // before the loop.
            Matrix transform = new Matrix();
            shader.getLocalMatrix(transform);
            List paragraphInfos = multiParagraph.getParagraphInfoList$ui_text_release();
            int paragraphInfosSize = paragraphInfos.size();
            for (int index = 0; index < paragraphInfosSize; index++) {
                ParagraphInfo paragraphInfo = (ParagraphInfo) paragraphInfos.get(index);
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
     * Paragraphs are drawn in list order. The canvas moves by each height only after that paragraph
     * is drawn, so the first one uses the canvas as given.
     */
    private static final void drawParagraphs(MultiParagraph multiParagraph, Canvas canvas, Brush brush, float alpha, Shadow shadow, TextDecoration decoration, DrawStyle drawStyle, int blendMode) {
        List paragraphInfos = multiParagraph.getParagraphInfoList$ui_text_release();
        int size = paragraphInfos.size();
        for (int index = 0; index < size; index++) {
            ParagraphInfo pInfo = (ParagraphInfo) paragraphInfos.get(index);
            u0.l_2.i(pInfo.getParagraph(), canvas, brush, alpha, shadow, decoration, drawStyle, blendMode);
            canvas.translate(0.0f, pInfo.getParagraph().getHeight());
        }
    }
}
