package app.canteen3

import app.calendar.WeekCalendar
import canteen.FavoriteMeal
import canteen.Meal
import java.time.LocalDate
import java.util.UUID
import kotlinx.coroutines.flow.Flow

/**
 * Repository interface for managing menu items.
 * Handles fetching, saving, updating, and deleting menu items, as well as managing favorite menu items.
 */
interface MenuRepository {

    // Observation
    fun observeMenuById(menuId: String): Flow<Meal?>
    fun observeMenus(): Flow<List<Meal>>
    fun observeMenusForDate(canteenId: String, date: LocalDate): Flow<List<Meal>>

    // Basic CRUD Operations
    suspend fun fetchMenu(canteenId: String, date: LocalDate)

    /**
     * Fetches the menu for the canteen and date, then updates the given menu items with their favorite flag.
     * @param menu The menu items to update
     * @param canteenId The canteen ID to fetch the menu for
     * @param date The date to fetch the menu for
     */
    suspend fun saveMenu(menu: List<Meal>, canteenId: String, date: LocalDate) {
        // The fetch finishes before any flag is read. The items passed in are then saved with the
        // flag applied, not the fetched ones.
        fetchMenu(canteenId, date)
        updateMenus(menu.map { it.copy(favorite = isFavorite(it.name)) })
    }

    suspend fun updateMenus(menus: List<Meal>)

    /**
     * Syncs the menu item and clears its favorite flag.
     */
    suspend fun unfavoriteMenu(menuName: String) {
        // The sync runs first, so clearing the flag is the last write.
        syncMenu(menuName)
        setMenuFavorite(menuName, false)
    }

    // Favorites Management
    suspend fun setMenuFavorite(menuName: String, isFavorite: Boolean)
    fun isFavorite(menuName: String): Boolean
    suspend fun getMenuEntry(menuId: String): FavoriteMeal?

    // Sync and Details
    suspend fun loadMenuForDate(canteenId: String, date: LocalDate)
    suspend fun syncMenu(menuName: String)

    suspend fun fetchMenu(menuName: String): Meal?
    suspend fun insertMenus(menus: Array<FavoriteMeal>): List<Long>

    /**
     * Marks the menu item as favorite; if it is not a favorite yet, a favorite entry is stored first.
     */
    suspend fun refreshMenu(menuName: String) {
        // Returns without any change when no meal is found under menuName.
        val originalMeal = fetchMenu(menuName) ?: return

        // Both branches end with the flag set to true; only a meal that is not yet a favorite gets
        // a stored entry first.
        if (isFavorite(originalMeal.name)) {
            setMenuFavorite(originalMeal.name, true)
        } else {
            // store a new favorite entry with a random id
            val newName = UUID.randomUUID().toString()
            // Each insert gets a new random UUID. The entry copies the meal's name, prices,
            // canteen, notes and links, and is dated with WeekCalendar.today().
            insertMenus(arrayOf(
                FavoriteMeal(
                    newName,
                    originalMeal.name,
                    WeekCalendar.today(),
                    originalMeal.price,
                    originalMeal.studentPrice,
                    originalMeal.employeePrice,
                    originalMeal.pupilPrice,
                    originalMeal.otherPrice,
                    originalMeal.canteenId,
                    originalMeal.notes,
                    originalMeal.urlPicture,
                    originalMeal.urlDetail
                )
            ))
            setMenuFavorite(originalMeal.name, true)
        }
    }

    /**
     * Unfavorites the menu item of the given favorite entry, if the entry exists.
     */
    suspend fun refreshMenuEntry(menuName: String) {
        // A missing entry makes this call a no-op.
        val menu = getMenuEntry(menuName) ?: return
        unfavoriteMenu(menu.name)
    }
}
