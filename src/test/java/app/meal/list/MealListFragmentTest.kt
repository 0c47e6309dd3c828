/*
 * Drives MealListFragment against a local menu server for canteen "1" and the first listed date.
 * Each test opens the fragment in a fresh activity, then polls the visible rows while idling the
 * main looper until the expected state appears. The tests cover sectioned display, failure with
 * retry and refresh, bookmarking and opening the detail screen. Setup points MealDataSource at the
 * server. Teardown stops the server and Koin, so each test starts with a new server and container.
 */
package app.meal.list

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import app.calendar.WeekCalendar
import app.data.CanteenRepository
import com.ixlero.mensaplus.R
import com.ixlero.mensaplus.ui.mealdetail.MealDetailActivity
import data.meal.MealRepository
import data.remote.MealDataSource
import kotlinx.coroutines.runBlocking
import menuserver.MenuServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MealListFragmentTest {
    /**
     * The first date WeekCalendar lists; it is both the page date and part of each meal id.
     */
    private val monday = WeekCalendar.INSTANCE.currentAndNextWeeks()[0]
    /**
     * A getter, so each use reads the container of the current test's application.
     */
    private val repository get() = GlobalContext.get().get<MealRepository>()
    private lateinit var server: MenuServer
    private lateinit var activity: AppCompatActivity
    private lateinit var fragment: MealListFragment

    @Before
    fun setUp() {
        server = MenuServer.start(0)
        MealDataSource.setBaseUrl(ApplicationProvider.getApplicationContext(), server.baseUrl())
        // Selects canteen "1", whose meals the server answers with and whose ids start with "1/".
        GlobalContext.get().get<CanteenRepository>().select("1")
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    private fun open() {
        // setup takes the activity through creation to the resumed state, so a fragment can be
        // added at once.
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Java's static field Companion, which Kotlin reads as the nested class of that name
        fragment = (MealListFragment::class.java.getField("Companion").get(null) as MealListFragment.Companion).newInstance(monday)
        // commitNow adds the fragment synchronously, so its view exists before any lookup.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    /**
     * Polls for up to 10 seconds. Each round sleeps 20 ms for background work, then idles the main
     * looper to run posted tasks, and fails with "timed out" once time is up.
     */
    private fun waitUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun <T : View> find(id: Int): T = fragment.requireView().findViewById(id)

    /** The rows on screen: a section's name, or a meal's name. */
    private fun rows(): List<String> {
        val list = find<RecyclerView>(R.id.recycler_view)
        // Measures and lays out the list at 480 by 4000 pixels on every call, so the children
        // reflect the latest data and a tall list has room for all rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }.map { row ->
            assertEquals(View.GONE, row.findViewById<View>(R.id.ad_layout).visibility)
            // A visible ad card marks a meal row and yields the meal's name. Any other row is a
            // section and yields its slot in brackets, such as "[Mittag]".
            if (row.findViewById<View>(R.id.ad_card).visibility == View.VISIBLE) row.findViewById<TextView>(R.id.meal_item_name).text.toString()
            else "[" + row.findViewById<TextView>(R.id.meal_item_slot).text + "]"
        }
    }

    /**
     * Picks the first meal row with that name; first throws if no row matches.
     */
    private fun row(name: String): View {
        val list = find<RecyclerView>(R.id.recycler_view)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.meal_item_name).text == name && it.findViewById<View>(R.id.ad_card).visibility == View.VISIBLE }
    }

    @Test
    fun showsTheServersMealsForTheCanteenAndDateInSections() {
        open()
        // Four rows: two sections, each with one meal.
        waitUntil { rows().size == 4 }
        // sections by slot, meals by name; the ads stand-in loads no ad, so no ad row follows
        assertEquals(listOf("[Abend]", "Schweineschnitzel mit Pommes", "[Mittag]", "Linseneintopf"), rows())
        // With meals on screen, the empty state is invisible.
        assertEquals(View.INVISIBLE, find<View>(R.id.empty_state).visibility)
    }

    @Test
    fun retryAndRefreshFetchAgain() {
        // Starting and stopping a server gives an address nobody listens on, so the first fetch
        // fails.
        val down = MenuServer.start(0).also { it.stop() }
        MealDataSource.setBaseUrl(ApplicationProvider.getApplicationContext(), down.baseUrl())
        open()
        // The failure shows as a toast, the refresh indicator stops, and the empty state appears.
        waitUntil { ShadowToast.getLatestToast() != null }
        assertFalse(find<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing)
        assertEquals(View.VISIBLE, find<View>(R.id.empty_state).visibility)

        // The address points back at the live server, so the retry can succeed.
        MealDataSource.setBaseUrl(ApplicationProvider.getApplicationContext(), server.baseUrl())
        find<View>(R.id.retry_button).performClick()
        waitUntil { rows().size == 4 }

        // Deleting the stored meals empties the list, which shows the list follows the repository.
        runBlocking { repository.deleteMealsOfCanteen("1") }
        waitUntil { rows().isEmpty() }
        // A refresh must fetch the meals again and then stop the indicator.
        fragment.onRefresh()
        waitUntil { rows().size == 4 }
        waitUntil { !find<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing }
    }

    @Test
    fun bookmarkAddsAndRemovesTheFavourite() {
        open()
        waitUntil { rows().size == 4 }
        // Meal ids are canteen id, date and meal number joined by "/"; here canteen 1 and meal 11.
        val soupId = "1/$monday/11"
        row("Linseneintopf").findViewById<View>(R.id.meal_item_bookmark).performClick()
        // The click takes effect only once the stored meal's flag changes, so the test polls the
        // repository.
        waitUntil { runBlocking { repository.getMeal(soupId)!!.isFavorite } }

        // A second click on the same bookmark clears the flag again.
        row("Linseneintopf").findViewById<View>(R.id.meal_item_bookmark).performClick()
        waitUntil { runBlocking { !repository.getMeal(soupId)!!.isFavorite } }
    }

    @Test
    fun tapOpensTheMealsDetail() {
        open()
        waitUntil { rows().size == 4 }
        row("Linseneintopf").findViewById<View>(R.id.ad_card).performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(MealDetailActivity::class.java.name, intent.component!!.className)
        // The detail screen gets the meal by the MEAL_ID extra.
        assertEquals("1/$monday/11", intent.getStringExtra("MEAL_ID"))
    }
}
