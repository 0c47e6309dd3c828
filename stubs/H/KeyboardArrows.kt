// Stand-in: the filled up and down arrow icons of Compose's material-icons library under the
// minified names the decompiled Java calls; each a plain solid triangle. That library is not in the build.
package H

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/** Arrow up. */
object a_2 {
    private val icon by lazy { triangle("Filled.KeyboardArrowUp", tipY = 9f, baseY = 15f) }

    @JvmStatic
    fun a(set: G.a_2.Filled): ImageVector = icon
}

/** Arrow down. */
object b_2 {
    private val icon by lazy { triangle("Filled.KeyboardArrowDown", tipY = 15f, baseY = 9f) }

    @JvmStatic
    fun a(set: G.a_2.Filled): ImageVector = icon
}

private fun triangle(name: String, tipY: Float, baseY: Float): ImageVector =
    ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)
        .path(fill = SolidColor(Color.Black)) {
            moveTo(6f, baseY)
            lineTo(12f, tipY)
            lineTo(18f, baseY)
            close()
        }
        .build()
