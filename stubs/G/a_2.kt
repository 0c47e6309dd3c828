// Stand-in: the icon set object of Compose's material-icons library (Icons, whose Default set is
// Filled) under the minified name the decompiled Java calls. That library is not in the build.
package G

object a_2 {
    @JvmField
    val a = this

    /** The default icon set: the filled icons. */
    fun a(): Filled = Filled

    object Filled
}
