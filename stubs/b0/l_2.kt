// Forwarding name: Compose's Stroke draw style under the short name that the app's Java calls,
// for its cap and join (mangled JVM names Java can't call). Hands each call on.
package b0

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke

object l_2 {
    @JvmStatic
    @JvmName("b")
    fun b(stroke: Stroke): StrokeCap = stroke.cap

    @JvmStatic
    @JvmName("a")
    fun a(stroke: Stroke): StrokeJoin = stroke.join
}
