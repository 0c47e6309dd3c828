package com.ixlero.mensaplus.ui.other

import androidx.compose.ui.platform.ComposeView
import com.ixlero.mensaplus.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CopyrightFragmentTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun showsTheCardsAndATapExpandsOne() {
        val fragment = host(CopyrightFragment())
        val view = fragment.requireView() as ComposeView
        val titles = listOf(R.string.copyright_canteen_name, R.string.copyright_school_name, R.string.copyright_hm_logo,
            R.string.copyright_gm_logo, R.string.copyright_pretzel, R.string.copyright_mensa, R.string.copyright_sw)
        val headings = listOf(R.string.copyright_us, R.string.copyright_thanks, R.string.credits_heading)
        assertTrue(view.texts().containsAll((headings + titles).map(fragment::getString)))
        val text = fragment.getString(R.string.copyright_canteen_name_text)
        // A collapsed card shows only its title, not its body text.
        assertFalse(text in view.texts())

        view.click(fragment.getString(R.string.copyright_canteen_name))
        // A short idle lets the expanded card's body enter the semantics tree before it is looked
        // up.
        idle(100)
        assertTrue(text in view.texts())
    }
}
