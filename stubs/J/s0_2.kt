// Stand-in name: Compose runtime's SkippableUpdater under the short name the Java screens
// call (constructor-impl and box-impl can't be named from Java). Hands each call on.
package J

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater

object s0_2 {
    /** SkippableUpdater's constructor: the updater is its composer. */
    @JvmStatic
    fun b(composer: Composer): Composer = composer

    /** The boxed updater a layout's materializer takes (its node type is erased). */
    @JvmStatic
    fun a(composer: Composer): Any = SkippableUpdater<Any>(composer)
}
