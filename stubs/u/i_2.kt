// Stand-in name: Compose's clickable modifier under the short name the Java screens call
// (its default-argument form can't be named from Java). Hands the call on.
package u

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

object i_2 {
    /** clickable(enabled, onClickLabel, role, onClick); mask bits 1, 2, 4: true, null, null. */
    @JvmStatic
    @JvmName("e")
    fun e(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit, mask: Int, marker: Any?): Modifier =
        modifier.clickable(
            if (mask and 1 != 0) true else enabled,
            if (mask and 2 != 0) null else onClickLabel,
            if (mask and 4 != 0) null else role,
            onClick,
        )
}
