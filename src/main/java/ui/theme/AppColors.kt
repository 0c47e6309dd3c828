package ui.theme

import theme.StarColor

/** Colours the Java composables read as packed ARGB values. */
object AppColors {
    @JvmStatic
    val favoriteIconTint: Long
        get() = StarColor.value.toLong()
}
