// Forwarding names: members of Compose's graphics classes (Color, PaintingStyle, Paint, Brush,
// SolidColor, ShaderBrush, Shadow) under the short names that the app's Java calls. Their JVM
// names are mangled, so Java can't call them; each function here hands the call on.
package Z

import android.graphics.Shader
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.toArgb

/** Color's companion. */
object C0_2 {
    @JvmField
    val b = Colors

    object Colors {
        @JvmName("e")
        fun e(): Color = Color.Unspecified
    }
}

/** PaintingStyle's companion. */
object Q0_2 {
    @JvmField
    val a = Styles

    object Styles {
        @JvmName("a")
        fun a(): PaintingStyle = PaintingStyle.Fill

        @JvmName("b")
        fun b(): PaintingStyle = PaintingStyle.Stroke
    }
}

/** Paint's blend mode, colour, style, stroke cap and stroke join. */
object P0_2 {
    @JvmStatic
    @JvmName("w")
    fun w(paint: Paint): BlendMode = paint.blendMode

    @JvmStatic
    @JvmName("f")
    fun f(paint: Paint, blendMode: BlendMode) {
        paint.blendMode = blendMode
    }

    @JvmStatic
    @JvmName("s")
    fun s(paint: Paint, color: Color) {
        paint.color = color
    }

    @JvmStatic
    @JvmName("r")
    fun r(paint: Paint, style: PaintingStyle) {
        paint.style = style
    }

    @JvmStatic
    @JvmName("q")
    fun q(paint: Paint, cap: StrokeCap) {
        paint.strokeCap = cap
    }

    @JvmStatic
    @JvmName("e")
    fun e(paint: Paint, join: StrokeJoin) {
        paint.strokeJoin = join
    }
}

/** Brush.applyTo. */
object r0_2 {
    @JvmStatic
    @JvmName("a")
    fun a(brush: Brush, size: Size, paint: Paint, alpha: Float) = brush.applyTo(size, paint, alpha)
}

/** SolidColor's colour. */
object d1_2 {
    @JvmStatic
    @JvmName("b")
    fun b(brush: SolidColor): Color = brush.value
}

/** ShaderBrush.createShader. */
object a1_2 {
    @JvmStatic
    @JvmName("b")
    fun b(brush: ShaderBrush, size: Size): Shader = brush.createShader(size)
}

/** Shadow's colour and offset. */
object b1_2 {
    @JvmStatic
    @JvmName("c")
    fun c(shadow: Shadow): Color = shadow.color

    @JvmStatic
    @JvmName("d")
    fun d(shadow: Shadow): Offset = shadow.offset
}

/** Color.toArgb. */
object E0_2 {
    @JvmStatic
    @JvmName("g")
    fun g(color: Color): Int = color.toArgb()
}
