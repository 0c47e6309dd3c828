// Stand-in name: Material's Card under the short name the Java screens call (the real
// Card's JVM name is mangled). Same parameters and defaults; hands the call on.
package F

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object f_2 {
    @JvmStatic
    @JvmName("a")
    @Composable
    fun a(
        modifier: Modifier = Modifier,
        shape: Shape = MaterialTheme.shapes.medium,
        backgroundColor: Color = MaterialTheme.colors.surface,
        contentColor: Color = contentColorFor(backgroundColor),
        border: BorderStroke? = null,
        elevation: Dp = 1.dp,
        content: @Composable () -> Unit,
    ) = Card(modifier, shape, backgroundColor, contentColor, border, elevation, content)
}
