// Stand-in name: Compose's animateContentSize under the short name the Java screens call
// (its default-argument form can't be named from Java). Hands the call on.
package s

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize

object f_2 {
    /** animateContentSize(animationSpec, finishedListener); mask bits 1, 2: their defaults. */
    @JvmStatic
    fun b(modifier: Modifier, animationSpec: FiniteAnimationSpec<IntSize>?, finishedListener: ((IntSize, IntSize) -> Unit)?, mask: Int, marker: Any?): Modifier {
        val listener = if (mask and 2 != 0) null else finishedListener
        return if (mask and 1 != 0) modifier.animateContentSize(finishedListener = listener)
        else modifier.animateContentSize(animationSpec!!, listener)
    }
}
