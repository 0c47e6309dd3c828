package data.meal

import androidx.test.core.app.ApplicationProvider
import app.canteen.MealTag
import app.canteen3.MenuRepository
import app.data.CanteenRepository
import canteen.Meal
import data.remote.MealDataSource
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import menuserver.MenuServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MealRepositoryTest {
    private val monday = LocalDate.of(2024, 5, 6)
    private val saturday = LocalDate.of(2024, 5, 11)
    private lateinit var server: MenuServer
    private val repository get() = GlobalContext.get().get<MealRepository>()

    @Before
    fun setUp() {
        server = MenuServer.start(0)
        MealDataSource.setBaseUrl(ApplicationProvider.getApplicationContext(), server.baseUrl())
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    @Test
    fun mealsComeFromTheMenuServerThroughTheDatabase() = runBlocking {
        assertEquals(2, repository.refreshMeals("1", monday).size)

        val meals = repository.getMealsByDate("1", monday).first().sortedBy { it.name }
        assertEquals(listOf("Linseneintopf", "Schweineschnitzel mit Pommes"), meals.map { it.name })
        assertEquals("Mensa Nord", meals[0].canteenName)
        assertEquals("1,90 € / 3,50 €", meals[0].price.text)
        assertEquals(listOf(MealTag.VEGAN), meals[0].tags)
        assertEquals(mapOf("Allergene" to listOf("Gluten", "Ei")), meals[1].notes)
    }

    @Test
    fun storedMealsStandWhenTheServerHasNone() = runBlocking {
        val stored = Meal("s1", "Pizza", "1", "Mensa Nord", saturday, "4,00 €", null, null, null, null,
            null, null, emptyList(), null, null, null, false)
        GlobalContext.get().get<MenuRepository>().updateMenus(listOf(stored))

        assertEquals(listOf("Pizza"), repository.refreshMeals("1", saturday).map { it.name })
        assertEquals(listOf("Pizza"), repository.getMealsByDate("1", saturday).first().map { it.name })
    }

    @Test
    fun favouritesAreAddedByIdAndRemovedByName() = runBlocking {
        val soup = repository.refreshMeals("1", monday).first { it.name == "Linseneintopf" }
        repository.addFavorite(soup.id)
        assertTrue(repository.getMeal(soup.id)!!.isFavorite)
        assertEquals(listOf("Linseneintopf"), repository.getFavoriteMeals().first().map { it.mealName })
        // the same meal on another day is a favourite too
        repository.refreshMeals("1", monday.plusDays(3))
        assertTrue(repository.getMealsByDate("1", monday.plusDays(3)).first().single().isFavorite)

        repository.removeFavorite("Linseneintopf")
        assertFalse(repository.getMeal(soup.id)!!.isFavorite)
        assertEquals(emptyList<String>(), repository.getFavoriteMeals().first().map { it.mealName })
    }

    @Test
    fun selectedCanteenIsObserved() = runBlocking {
        val canteens = GlobalContext.get().get<CanteenRepository>()
        canteens.select("1")
        val seen = canteens.observeSelectedCanteen()
            .onEach { if (it?.id == "1") canteens.select("2") }
            .take(2).map { it?.name }.toList()
        assertEquals(listOf("Mensa Nord", "Mensa Süd"), seen)
        assertEquals("Mensa Süd", canteens.getSelectedCanteen()?.name)
    }
}
