/*
 * Builds the Compose Material theme from the colour resources the view screens use. The primary,
 * primary_dark and secondary resources go into dark or light Material colours, chosen by
 * darkTheme. darkTheme follows the system setting unless a caller passes it. Every colour not
 * named keeps Material's default.
 */
package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.ixlero.mensaplus.R

/** The tint of favourite stars. */
val StarColor = Color(0xFFFFB300)

/** The app's Material theme for Compose screens, in the colours of the view theme. */
@Composable
fun AppTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    val primary = colorResource(R.color.primary)
    val primaryVariant = colorResource(R.color.primary_dark)
    val secondary = colorResource(R.color.secondary)
    val colors = if (darkTheme) {
        darkColors(primary = primary, primaryVariant = primaryVariant, secondary = secondary)
    } else {
        lightColors(primary = primary, primaryVariant = primaryVariant, secondary = secondary)
    }
    MaterialTheme(colors = colors, content = content)
}
