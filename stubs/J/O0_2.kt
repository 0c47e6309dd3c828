// Stand-in name: Compose runtime's Updater under the short name the Java screens call
// (its real members, constructor-impl and set-impl, can't be named from Java). Hands each call on.
package J

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object O0_2 {
    /** Updater's constructor: an updater is its composer. */
    @JvmStatic
    fun a(composer: Composer): Composer = composer

    @JvmStatic
    fun <T, V> b(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)
}
