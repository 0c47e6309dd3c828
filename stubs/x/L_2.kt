// Stand-in name: Compose's size modifiers (SizeKt) under the short name the Java screens
// call: the mangled and default-argument forms Java can't name. Hands each call on.
package x

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object L_2 {
    /** fillMaxWidth(fraction); bit 1 of mask: the default fraction. */
    @JvmStatic
    fun k(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
        if (mask and 1 != 0) modifier.fillMaxWidth() else modifier.fillMaxWidth(fraction)

    /** wrapContentHeight(align, unbounded); mask bits 1 and 2: their defaults. */
    @JvmStatic
    fun t(modifier: Modifier, align: Alignment.Vertical?, unbounded: Boolean, mask: Int, marker: Any?): Modifier =
        modifier.wrapContentHeight(
            if (mask and 1 != 0) Alignment.CenterVertically else align!!,
            if (mask and 2 != 0) false else unbounded,
        )

    @JvmStatic
    fun l(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

    @JvmStatic
    fun r(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

    @JvmStatic
    fun o(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

    @JvmStatic
    fun p(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(Dp(width), Dp(height))
}
