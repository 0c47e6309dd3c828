/*
 * Tests MealDetailActivity against a single meal written through MenuRepository before launch.
 * store saves meal "m1" with a price, one allergen JSON section and an optional detail URL. launch
 * opens the activity with an id in the MEAL_ID extra. The activity loads its data on other
 * threads, so each test first waits for the meal's name to appear. Checks cover the shown fields,
 * the missing-price text, the favourite button as MealRepository's day list sees it, sharing, and
 * the screen for an unknown id.
 */
package com.ixlero.mensaplus.ui.mealdetail

import android.content.Intent
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import app.calendar.DateFormats
import app.canteen3.MenuRepository
import canteen.Meal
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ixlero.mensaplus.R
import data.meal.MealRepository
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class MealDetailActivityTest {
    /**
     * A fixed day, so the expected date text and the day-list query both match the stored meal.
     */
    private val date = LocalDate.of(2024, 5, 6)

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Writes one meal of canteen "1" and blocks until it is stored. urlDetail decides whether
     * sharing is offered, and price can be null to reach the fallback text.
     */
    private fun store(urlDetail: String?, price: String? = "2,50 €") = runBlocking {
        GlobalContext.get().get<MenuRepository>().updateMenus(listOf(Meal("m1", "Linseneintopf", "1",
            "Mensa Nord", date, price, null, null, null, null, null, null, emptyList(), urlDetail, null,
            """{"Allergene":["Gluten","Ei"]}""", false)))
    }

    /**
     * The activity takes the meal id from the MEAL_ID extra; an id with no stored meal leads to
     * the empty state.
     */
    private fun launch(mealId: String = "m1") = Robolectric.buildActivity(MealDetailActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), MealDetailActivity::class.java).putExtra("MEAL_ID", mealId))
        .setup().get()

    /** Runs the main looper until [done] holds; Room answers on its own threads. */
    private fun waitFor(done: () -> Boolean) {
        // Up to 200 rounds of idling the main looper with a 10 ms real sleep in between, giving
        // results from other threads time to be posted and handled.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("condition not reached")
    }

    private fun text(activity: MealDetailActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun shareItem(activity: MealDetailActivity) =
        activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_share)

    @Test
    fun showsTheStoredMeal() {
        store(null)
        val activity = launch()
        waitFor { text(activity, R.id.name_text) == "Linseneintopf" }

        assertEquals("Mensa Nord", activity.supportActionBar!!.title)
        assertEquals(DateFormats.formatDate(date), text(activity, R.id.date_text))
        assertEquals("2,50 €", text(activity, R.id.price_text))
        // The first section comes from the Allergene key of the stored JSON, with its list written
        // as one " - " line per entry.
        val section = activity.findViewById<LinearLayout>(R.id.sections_container).getChildAt(0)
        assertEquals("Allergene", section.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(" - Gluten\n - Ei", section.findViewById<TextView>(R.id.body).text.toString())
        // no detail URL: nothing to share
        assertFalse(shareItem(activity).isVisible)

        // Selecting the home item finishes the activity.
        activity.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aMissingPriceShowsMealNa() {
        store(null, price = null)
        val activity = launch()
        waitFor { text(activity, R.id.name_text) == "Linseneintopf" }
        assertEquals(activity.getString(R.string.meal_na), text(activity, R.id.price_text))
    }

    @Test
    fun theHeartAddsAndRemovesTheFavouriteTheDayListSees() {
        store(null)
        val activity = launch()
        val fab = activity.findViewById<FloatingActionButton>(R.id.fab)
        // Reads the favourite flag as the day list for canteen "1" has it; single() also requires
        // exactly one meal on that day.
        fun dayList() = runBlocking { GlobalContext.get().get<MealRepository>().getMealsByDate("1", date).first().single() }
        waitFor { text(activity, R.id.name_text) == "Linseneintopf" }

        fab.performClick()
        // Both the stored flag and the button's icon must change; createdFromResId tells which
        // drawable the button now shows.
        waitFor { dayList().isFavorite && shadowOf(fab.drawable).createdFromResId == R.drawable.ic_favorite_white_24 }

        fab.performClick()
        waitFor { !dayList().isFavorite && shadowOf(fab.drawable).createdFromResId == R.drawable.ic_favorite_border_white_24 }
    }

    @Test
    fun shareOpensAChooserWithTheMealText() {
        // With a detail URL, the share item becomes visible once the meal has loaded.
        store("https://example.org/m1")
        val activity = launch()
        waitFor { shareItem(activity).isVisible }

        activity.onOptionsItemSelected(shareItem(activity))
        shadowOf(Looper.getMainLooper()).idle()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(activity.getString(R.string.detail_share_how_to), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The text is the canteen, then " @ " and the formatted date, then the meal name and the
        // URL.
        assertEquals("Mensa Nord @ ${DateFormats.formatDate(date)}: Linseneintopf https://example.org/m1",
            share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aMissingMealShowsTheEmptyState() {
        // Nothing is stored under this id, so the name field shows the be_na string.
        val activity = launch("missing")
        waitFor { text(activity, R.id.name_text) == activity.getString(R.string.be_na) }
    }
}
