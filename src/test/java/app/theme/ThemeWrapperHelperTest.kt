/*
 * Checks that ThemeWrapperHelper wraps a context in the theme overlay named by the
 * materialThemeOverlay attribute. It must give back the unchanged context when that attribute is
 * absent.
 */
package app.theme

import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.ixlero.mensaplus.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemeWrapperHelperTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun wrapsTheContextInTheOverlayTheAttributesName() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.MaterialComponents.Dark").build()
        // The wrapper's theme resource must be the overlay the attribute names.
        val wrapped = ThemeWrapperHelper.wrapContext(context, attrs, 0, 0) as ContextThemeWrapper
        assertEquals(R.style.ThemeOverlay_MaterialComponents_Dark, wrapped.themeResId)

        // With no overlay attribute, the very same context comes back, not a wrapper.
        assertSame(context, ThemeWrapperHelper.wrapContext(context, Robolectric.buildAttributeSet().build(), 0, 0))
    }
}
