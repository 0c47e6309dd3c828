// Stand-in name: Compose's Dp under the short name the Java screens call (Dp's
// constructor-impl can't be named from Java).
package G0

import androidx.compose.ui.unit.Dp

object h_2 {
    @JvmStatic
    fun i(value: Float): Float = Dp(value).value
}
