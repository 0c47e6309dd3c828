package ui.theme

import theme.StarColor

/** Colours the Java composables read as packed Compose Color values. */
object AppColors {
    @JvmStatic
    val favoriteIconTint: Long
        get() = StarColor.value.toLong()
}
