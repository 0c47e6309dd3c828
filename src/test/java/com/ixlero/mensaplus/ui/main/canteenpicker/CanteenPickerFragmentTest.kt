/*
 * Opens the canteen picker through MainActivity's picker bar and reads its Compose UI from the
 * semantics tree of the ComposeView the navigation host shows. Texts, checkbox states and node
 * bounds all come from that tree. Taps go in either as real touch events at a node's centre or by
 * invoking a node's click action directly. Changes are stored through Room on other threads, so
 * every check goes through waitFor, which idles, forces a layout pass and polls. The tests cover
 * selecting a canteen, starring favourites, and the multi-select action mode.
 */
package com.ixlero.mensaplus.ui.main.canteenpicker

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.navigation.fragment.NavHostFragment
import com.ixlero.mensaplus.R
import com.ixlero.mensaplus.ui.main.MainActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class CanteenPickerFragmentTest {
    private lateinit var activity: MainActivity
    private lateinit var view: ComposeView
    /**
     * The canteen names in the order the picker is expected to list them.
     */
    private val all = listOf("Cafeteria Bibliothek", "Mensa Nord", "Mensa Ost", "Mensa Süd", "Mensa West")
    private val navController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_frag) as NavHostFragment).navController

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper until [done] holds; Room answers on its own threads. */
    private fun waitFor(done: () -> Boolean) {
        // Up to 300 rounds; each round advances the looper 20 ms of fake time and sleeps 10 ms of
        // real time.
        repeat(300) {
            idle(20)
            // lazy rows are composed while measuring
            if (::view.isInitialized) (view.getChildAt(0) as RootForTest).measureAndLayoutForTest()
            if (done()) return
            Thread.sleep(10)
        }
        // On timeout the message lists the texts on screen, so the failure shows what the picker
        // actually held.
        fail("condition not reached: " + texts())
    }

    private fun openPicker() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.constraint_layout_picker_main).performClick()
        // A full second of fake time lets the navigation to the picker finish before its view is
        // looked up.
        idle(1000)
        // The picker is the host's primary navigation fragment, and its root view is the
        // ComposeView itself.
        view = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_frag) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView
        // The five canteens plus the "All canteens" and "Favourites" headings.
        waitFor { texts().size == all.size + 2 }
    }

    private fun nodes(): List<SemanticsNode> {
        // Parent before children, depth first, so texts come out in tree order; the list
        // assertions depend on that order.
        fun flat(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flat(it) }
        // The unmerged tree keeps each text in its own node, so row(name) can match a name
        // exactly.
        return flat((view.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun SemanticsNode.text(): String? = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
    private fun texts(): List<String> = nodes().mapNotNull { it.text() }
    /**
     * Everything after the "Favourites" heading, or an empty list when that heading is missing or
     * comes last.
     */
    private fun favorites(): List<String> = texts().dropWhile { it != "Favourites" }.drop(1)
    /**
     * Only rows in selection mode carry a toggleable state, so this list is empty outside the
     * action mode.
     */
    private fun checkboxes(): List<ToggleableState> = nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.ToggleableState) }
    private fun row(name: String) = nodes().first { it.text() == name }

    private fun press(node: SemanticsNode, holdMs: Long = 0) {
        val target = view.getChildAt(0)
        // The bounds are in root coordinates, which match the ComposeView child that receives the
        // events.
        val at = node.boundsInRoot.center
        val down = SystemClock.uptimeMillis()
        target.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        // the long-press timeout runs on real time
        repeat((holdMs / 100).toInt()) { Thread.sleep(100); idle(100) }
        idle(10)
        // The up event keeps the down time as its gesture start, so both events belong to one
        // gesture.
        target.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at.x, at.y, 0))
        idle(50)
    }

    /** The star of the first row showing [name]: the click target level with its text. */
    private fun star(name: String) {
        val y = row(name).boundsInRoot.center.y
        // Takes the first node in tree order that is clickable and whose vertical span covers the
        // row's centre, then invokes its click action rather than sending a touch.
        nodes().first { SemanticsActions.OnClick in it.config && y in it.boundsInRoot.top..it.boundsInRoot.bottom }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun listsTheCanteensAndSelectingOneRetitlesAndCloses() {
        openPicker()
        // In the flattened order the two headings enclose the canteen names.
        assertEquals(listOf("All canteens") + all + "Favourites", texts())

        press(row("Mensa Süd"))
        // A plain tap selects the canteen, returns to home and retitles the main screen.
        waitFor { navController.currentDestination!!.id == R.id.nav_canteens_home }
        waitFor { activity.findViewById<TextView>(R.id.text_view_title_main).text == "Mensa Süd" }
    }

    @Test
    fun theStarFavouritesAndUnfavourites() {
        openPicker()
        star("Mensa Nord")
        waitFor { favorites() == listOf("Mensa Nord") }
        star("Mensa Nord")
        waitFor { favorites().isEmpty() }
    }

    @Test
    fun theActionModeActsOnAllCheckedCanteens() {
        openPicker()
        // A held press starts the action mode with that row checked; after that, plain taps only
        // add rows.
        press(row("Mensa Nord"), holdMs = 1000)
        waitFor { checkboxes().count { it == ToggleableState.On } == 1 }
        press(row("Mensa West"))
        waitFor { checkboxes().count { it == ToggleableState.On } == 2 }

        // The action mode's toolbar items act on every checked canteen at once.
        activity.findViewById<View>(R.id.action_favorite).performClick()
        waitFor { favorites() == listOf("Mensa Nord", "Mensa West") }
        activity.findViewById<View>(R.id.action_unfavorite).performClick()
        waitFor { favorites().isEmpty() }

        // closing the mode ends the selection; starting it again shows nothing checked
        activity.findViewById<View>(androidx.appcompat.R.id.action_mode_close_button).performClick()
        waitFor { checkboxes().isEmpty() }
        // action_select starts the mode again, with a checkbox on every canteen and none of them
        // checked.
        activity.findViewById<View>(R.id.action_select).performClick()
        waitFor { checkboxes().size == all.size && ToggleableState.On !in checkboxes() }

        // leaving the picker ends the mode
        assertEquals(true, activity.findViewById<View>(R.id.action_favorite).isShown)
        // Tapping the picker bar again leaves the picker; the view may then be missing, hence the
        // null fallback to false.
        activity.findViewById<View>(R.id.constraint_layout_picker_main).performClick()
        idle(1000)
        assertEquals(false, activity.findViewById<View>(R.id.action_favorite)?.isShown ?: false)
    }
}
