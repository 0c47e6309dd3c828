/*
 * Drives MainActivity under Robolectric and checks where its controls lead: the navigation
 * destination, the title text, or the intent Robolectric records as started. Tests reach the UI
 * through views, drawer menu actions, the toolbar switch, or repositories and view models taken
 * from Koin's global context. Work posted to the main looper is run with idle. Work on other
 * threads is awaited in real time with waitFor, which keeps idling so those threads' results reach
 * the UI. Every test stops Koin afterwards so the next test's Application can start it afresh.
 */
package com.ixlero.mensaplus.ui.main

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import app.canteen2.CanteenViewModel
import app.data.CanteenRepository
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.testing.FakeReviewManager
import com.ixlero.mensaplus.R
import com.ixlero.mensaplus.ui.other.EntryActivity
import com.ixlero.mensaplus.ui.other.NfcActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @After
    fun tearDown() {
        // Koin's global context outlives a single test, and a second start while it is still
        // running fails, so it is stopped after each test.
        stopKoin()
    }

    /**
     * Runs main-looper tasks due within ms of fake time; the default 0 runs only what is already
     * due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Waits in real time, for work on other threads (the splash's delay, the database, Play services). */
    private fun waitFor(check: () -> Boolean) {
        // A five-second real-time budget; once it passes, check throws IllegalStateException with
        // "timed out".
        val end = System.currentTimeMillis() + 5_000
        while (!check()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Each round sleeps 20 ms so other threads can post, then idles so their posted
            // results are handled before the condition is tested again.
            Thread.sleep(20)
            idle()
        }
    }

    /**
     * setup takes the activity through create, start and resume; the trailing idle lets work it
     * posted run before the test looks.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    /**
     * The !! fails the test at once if the NavController has no current destination yet.
     */
    private fun MainActivity.destination() = findNavController(R.id.nav_host_frag).currentDestination!!.id

    private fun MainActivity.title() = findViewById<TextView>(R.id.text_view_title_main).text.toString()

    private fun MainActivity.drawerItem(id: Int) {
        // Runs the drawer item's action as a tap would, without opening the drawer; the idle lets
        // the resulting navigation finish.
        findViewById<NavigationView>(R.id.navigationview_main).menu.performIdentifierAction(id, 0)
        idle()
    }

    @Test
    fun splashHandsOnToTheMainScreen() {
        val splash = Robolectric.buildActivity(EntryActivity::class.java).setup().get()
        // After setup the splash must still be running; it only finishes later, once its wait on
        // another thread has passed.
        assertFalse(splash.isFinishing)
        waitFor { splash.isFinishing }
        // Robolectric records started activities instead of launching them, so the next screen is
        // read back from the shadow.
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun titleFollowsTheSelectedCanteen() {
        val activity = start()
        assertEquals("MensaPlus", activity.title())
        // Canteen id "2" is expected to show as "Mensa Süd"; the title changes asynchronously,
        // hence waitFor rather than a direct assertion.
        GlobalContext.get().get<CanteenRepository>().select("2")
        waitFor { activity.title() == "Mensa Süd" }
    }

    @Test
    fun pickerBarOpensAndClosesThePicker() {
        val activity = start()
        val bar = activity.findViewById<android.view.View>(R.id.constraint_layout_picker_main)
        // The bar toggles: the first click opens the full canteen list, the second returns to the
        // home destination.
        bar.performClick()
        idle()
        assertEquals(R.id.nav_canteens_all_list, activity.destination())
        bar.performClick()
        idle()
        assertEquals(R.id.nav_canteens_home, activity.destination())
    }

    @Test
    fun drawerItemsReachTheirScreens() {
        val activity = start()
        activity.drawerItem(R.id.nav_open_settings)
        assertEquals(R.id.nav_settings, activity.destination())
        activity.drawerItem(R.id.nav_open_contact)
        assertEquals(R.id.nav_contact, activity.destination())
        activity.drawerItem(R.id.nav_open_new_feature)
        assertEquals(R.id.nav_whats_news, activity.destination())

        // About and the share item start activities instead of navigating; nextStartedActivity
        // also consumes each intent, so the later check sees only the share chooser.
        activity.drawerItem(R.id.nav_open_about)
        assertEquals(NfcActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        activity.drawerItem(R.id.nav_x)
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser wraps the actual share intent in EXTRA_INTENT, and that intent's text must
        // begin with the share_message string.
        assertTrue(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(activity.getString(R.string.share_message)))
    }

    @Test
    fun feedbackShowsTheReviewOrElseTheStorePage() {
        // without the Play Store no review info comes back: the store page opens
        val activity = start()
        activity.drawerItem(R.id.nav_open_feedback)
        // The fallback intent appears only after an asynchronous answer, so the test waits for any
        // started activity before reading it.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)

        // Loaded after the first activity exists, this definition supplies the fake ReviewManager
        // to the activity started next; tearDown's stopKoin discards it.
        loadKoinModules(module { single<ReviewManager> { FakeReviewManager(activity) } })
        val reviewed = start()
        reviewed.drawerItem(R.id.nav_open_feedback)
        // With the fake manager the feedback item shows this toast and starts no activity at all.
        assertEquals("\uD83D\uDE0A", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(reviewed).nextStartedActivity)
    }

    @Test
    fun switchOpensTheDetailAndSwitchingOffReturnsHome() {
        val activity = start()
        // the menu is built again for each screen, so the switch is looked up each time
        val switch = { activity.findViewById<Toolbar>(R.id.toolbar_main).menu.findItem(R.id.nav_switch)
            .actionView!!.findViewById<SwitchCompat>(R.id.nav_switch_widget) }
        // Setting isChecked fires the switch's listener; the idle gives the navigation to the map
        // time to complete.
        switch().isChecked = true
        idle(400)
        assertEquals(R.id.nav_canteens_map, activity.destination())
        // the map shows no menu; Back leaves it, and the switch shown checked again stays home
        activity.onBackPressed()
        idle(400)
        assertEquals(R.id.nav_canteens_home, activity.destination())
        // Coming back keeps the switch checked without sending the activity back to the map.
        assertTrue(switch().isChecked)

        // The switch already shows checked, and setting the same value fires no listener, so it is
        // turned off first to make the next switch-on count.
        switch().isChecked = false
        switch().isChecked = true
        idle(400)
        assertEquals(R.id.nav_canteens_map, activity.destination())
        // the map clears the menu, so switching off is done as the switch's listener does it
        activity.getViewModel<CanteenViewModel>().setDetailMode(false)
        idle()
        assertEquals(R.id.nav_canteens_home, activity.destination())
    }

    @Test
    fun backClosesTheDrawerBeforeLeaving() {
        val activity = start()
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout_main)
        // Passing false opens the drawer without animation, so it is open at once.
        drawer.openDrawer(GravityCompat.START, false)
        activity.onBackPressed()
        // the drawer slides shut; Robolectric draws no frames, so its scroll is stepped here
        repeat(30) { idle(16); drawer.computeScroll() }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        // The first Back only closed the drawer; the second one finishes the activity.
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
