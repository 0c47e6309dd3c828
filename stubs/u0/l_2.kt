// Forwarding name: the paint call of a paragraph in a Compose MultiParagraph (ParagraphInfo's
// paragraph) under the short name that the app's Java calls; its JVM name is mangled. Hands it on.
package u0

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.style.TextDecoration

object l_2 {
    @JvmStatic
    @JvmName("i")
    fun i(
        paragraph: Paragraph,
        canvas: Canvas,
        brush: Brush,
        alpha: Float,
        shadow: Shadow?,
        decoration: TextDecoration?,
        drawStyle: DrawStyle?,
        blendMode: BlendMode,
    ) = paragraph.paint(canvas, brush, alpha, shadow, decoration, drawStyle, blendMode)
}
