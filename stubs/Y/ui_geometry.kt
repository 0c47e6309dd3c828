// Forwarding names: members of Compose's Offset and Size under the short names that the app's
// Java calls. Their JVM names are mangled, so Java can't call them; each function hands the call on.
package Y

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

/** Offset's coordinates. */
object f_2 {
    @JvmStatic
    @JvmName("o")
    fun o(offset: Offset): Float = offset.x

    @JvmStatic
    @JvmName("p")
    fun p(offset: Offset): Float = offset.y
}

/** Size's companion. */
object l_2 {
    @JvmField
    val b = Sizes

    object Sizes {
        @JvmName("a")
        fun a(): Size = Size.Unspecified
    }
}
