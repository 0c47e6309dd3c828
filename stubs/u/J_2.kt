// Stand-in name: Compose's verticalScroll under the short name the Java screens call (its
// default-argument form can't be named from Java). Hands the call on.
package u

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier

object J_2 {
    /** verticalScroll(state, enabled, flingBehavior, reverseScrolling); mask bits 2, 4, 8: true, null, false. */
    @JvmStatic
    fun d(modifier: Modifier, state: ScrollState, enabled: Boolean, flingBehavior: FlingBehavior?, reverseScrolling: Boolean, mask: Int, marker: Any?): Modifier =
        modifier.verticalScroll(
            state,
            if (mask and 2 != 0) true else enabled,
            if (mask and 4 != 0) null else flingBehavior,
            if (mask and 8 != 0) false else reverseScrolling,
        )
}
