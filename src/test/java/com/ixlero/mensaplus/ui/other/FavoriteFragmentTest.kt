package com.ixlero.mensaplus.ui.other

import androidx.compose.ui.platform.ComposeView
import app.canteen3.MenuRepository
import canteen.Meal
import com.ixlero.mensaplus.R
import data.meal.FavoriteViewModel
import data.meal.MealRepository
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FavoriteFragmentTest {
    private lateinit var viewModel: FavoriteViewModel

    @Before
    fun shareTheViewModel() {
        // one view model for the screen and the test
        loadKoinModules(module { single { FavoriteViewModel(get()) } })
        viewModel = GlobalContext.get().get()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun launch(): ComposeView = host(FavoriteFragment()).requireView() as ComposeView

    @Test
    fun showsTheEmptyViewWithoutFavourites() {
        val view = launch()
        val empty = view.context.getString(R.string.favorite_no_favorite_found)
        waitFor { empty in view.texts() }
    }

    @Test
    fun showsAStoredFavouriteAndATapSelectsIt() {
        val favorite = runBlocking {
            GlobalContext.get().get<MenuRepository>().updateMenus(listOf(Meal("m1", "Linseneintopf", "1", "Mensa Nord",
                LocalDate.of(2024, 5, 6), "2,50 €", null, null, null, null, null, null, emptyList(), null, null, null, false)))
            GlobalContext.get().get<MealRepository>().addFavorite("m1")
            viewModel.favorites().first().single()
        }
        val view = launch()
        waitFor { "Linseneintopf" in view.texts() }
        assertEquals(true, "2,50 €" in view.texts())

        view.click("Linseneintopf")
        idle(150)
        assertNull(viewModel.selectedFavorite.value)
        idle(100)
        assertEquals(favorite.id, viewModel.selectedFavorite.value)
    }
}
