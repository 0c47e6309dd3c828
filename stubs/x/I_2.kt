// Stand-in name: RowScope.weight's default-argument form under the short name the Java
// screens call. Hands the call on.
package x

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

object I_2 {
    /** weight(weight, fill); bit 2 of mask: the default fill, true. */
    @JvmStatic
    fun a(scope: RowScope, modifier: Modifier, weight: Float, fill: Boolean, mask: Int, marker: Any?): Modifier =
        with(scope) { modifier.weight(weight, if (mask and 2 != 0) true else fill) }
}
