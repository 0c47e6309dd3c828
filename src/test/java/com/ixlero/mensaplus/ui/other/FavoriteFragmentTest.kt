/*
 * Checks the favourites screen in two setups. Hosted alone with no favourites, it shows the empty
 * text. Reached through MainActivity's drawer, it lists a meal stored through MenuRepository and
 * marked with MealRepository.addFavorite. Tapping that meal opens MealDetailActivity with the
 * meal's id. Once the stored meal is deleted, the same tap opens nothing.
 */
package com.ixlero.mensaplus.ui.other

import androidx.compose.ui.platform.ComposeView
import app.canteen3.MenuRepository
import canteen.Meal
import com.google.android.material.navigation.NavigationView
import com.ixlero.mensaplus.R
import com.ixlero.mensaplus.ui.main.MainActivity
import com.ixlero.mensaplus.ui.mealdetail.MealDetailActivity
import data.meal.MealRepository
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FavoriteFragmentTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun showsTheEmptyViewWithoutFavourites() {
        val view = host(FavoriteFragment()).requireView() as ComposeView
        val empty = view.context.getString(R.string.favorite_no_favorite_found)
        waitFor { empty in view.texts() }
    }

    @Test
    fun drawerShowsAStoredFavouriteAndATapOpensItsMeal() {
        val meals = GlobalContext.get().get<MealRepository>()
        runBlocking {
            GlobalContext.get().get<MenuRepository>().updateMenus(listOf(Meal("m1", "Linseneintopf", "1", "Mensa Nord",
                LocalDate.of(2024, 5, 6), "2,50 €", null, null, null, null, null, null, emptyList(), null, null, null, false)))
            // The meal is stored first and marked as a favourite afterwards, both before the
            // activity starts.
            meals.addFavorite("m1")
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<NavigationView>(R.id.navigationview_main).menu.performIdentifierAction(R.id.nav_open_favorites, 0)
        idle()
        // The favourites screen is the navigation host's primary fragment, and its root view is
        // the ComposeView.
        val view = activity.supportFragmentManager.findFragmentById(R.id.nav_host_frag)!!
            .childFragmentManager.primaryNavigationFragment!!.requireView() as ComposeView
        waitFor { "Linseneintopf" in view.texts() }
        assertTrue("2,50 €" in view.texts())

        view.click("Linseneintopf")
        // The activity starts only after work on another thread, so the test waits for any started
        // activity before reading it.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(MealDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("m1", opened.getStringExtra("MEAL_ID"))

        // no stored meal of that name: nothing opens
        runBlocking { meals.deleteMeal("m1") }
        view.click("Linseneintopf")
        // Both fake and real time pass so that an answer from another thread would have arrived;
        // only then does null show that nothing was started.
        idle(250)
        Thread.sleep(200)
        idle()
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
