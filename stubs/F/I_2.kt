// Stand-in name: Material's Icon under the short name the Java screens call (the real
// Icon's JVM name is mangled). Same parameters and defaults; hands the call on.
package F

import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

object I_2 {
    @JvmStatic
    @JvmName("a")
    @Composable
    fun a(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    ) = Icon(painter, contentDescription, modifier, tint)

    @JvmStatic
    @JvmName("b")
    @Composable
    fun b(
        imageVector: ImageVector,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    ) = Icon(imageVector, contentDescription, modifier, tint)
}
