package app.canteen3

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.calendar.WeekCalendar
import canteen.FavoriteMeal
import canteen.Meal
import java.time.LocalDate
import java.util.UUID
import kotlinx.coroutines.flow.Flow

/**
 * Repository interface for managing menu items.
 * Handles fetching, saving, updating, and deleting menu items, as well as managing favorite menu items.
 * Favorites (entries and the meals' flag) are keyed by the meal's name.
 */
@Dao
interface MenuRepository {

    // Observation
    @Query("SELECT * FROM meals WHERE id = :menuId")
    fun observeMenuById(menuId: String): Flow<Meal?>
    /** The favorite entries, newest first. */
    @Query("SELECT * FROM favorite_meals ORDER BY mealDate DESC")
    fun observeFavorites(): Flow<List<FavoriteMeal>>
    @Query("SELECT * FROM meals WHERE canteenId = :canteenId AND date = :date")
    fun observeMenusForDate(canteenId: String, date: LocalDate): Flow<List<Meal>>

    // Basic CRUD Operations
    /** Clears the stored menu of the canteen and date, so that the menu saved next replaces it. */
    @Query("DELETE FROM meals WHERE canteenId = :canteenId AND date = :date")
    suspend fun clearMenu(canteenId: String, date: LocalDate)

    /**
     * Clears the stored menu for the canteen and date, then saves the given menu items with their favorite flag.
     * @param menu The menu items to update
     * @param canteenId The canteen ID to clear the menu for
     * @param date The date to clear the menu for
     */
    suspend fun saveMenu(menu: List<Meal>, canteenId: String, date: LocalDate) {
        // The stored menu is cleared before any flag is read. The items passed in are then saved
        // with the flag applied.
        clearMenu(canteenId, date)
        updateMenus(menu.map { it.copy(it.id, it.name, it.canteenId, it.canteenName, it.date, it.price, it.studentPrice, it.employeePrice, it.pupilPrice, it.otherPrice, it.slot, it.category, it.descriptors, it.urlDetail, it.urlPicture, it.notes, isFavorite(it.name)) })
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateMenus(menus: List<Meal>)

    /**
     * Deletes the favorite entries of the menu item and clears its favorite flag.
     */
    suspend fun unfavoriteMenu(menuName: String) {
        // The entries are deleted first, so clearing the flag is the last write.
        deleteFavoriteEntries(menuName)
        setMenuFavorite(menuName, false)
    }

    // Favorites Management
    @Query("UPDATE meals SET favorite = :isFavorite WHERE name = :menuName")
    suspend fun setMenuFavorite(menuName: String, isFavorite: Boolean)
    @Query("SELECT EXISTS(SELECT 1 FROM favorite_meals WHERE mealName = :menuName)")
    suspend fun isFavorite(menuName: String): Boolean
    @Query("SELECT * FROM favorite_meals WHERE id = :menuId")
    suspend fun getMenuEntry(menuId: String): FavoriteMeal?

    // Sync and Details
    @Query("SELECT * FROM meals WHERE canteenId = :canteenId AND date = :date")
    suspend fun loadMenuForDate(canteenId: String, date: LocalDate): List<Meal>
    /** Deletes the favorite entries of the meal name. */
    @Query("DELETE FROM favorite_meals WHERE mealName = :menuName")
    suspend fun deleteFavoriteEntries(menuName: String)

    @Query("SELECT * FROM meals WHERE name = :menuName LIMIT 1")
    suspend fun fetchMenu(menuName: String): Meal?
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMenus(menus: Array<FavoriteMeal>): List<Long>

    @Query("SELECT * FROM meals WHERE id = :mealId")
    suspend fun findMenu(mealId: String): Meal?
    @Query("DELETE FROM meals WHERE canteenId = :canteenId")
    suspend fun deleteMenu(canteenId: String)
    /** Deletes the canteen's meals of the days before today. */
    suspend fun removeMenu(canteenId: String) = removeMenuBefore(canteenId, WeekCalendar.today())
    @Query("DELETE FROM meals WHERE canteenId = :canteenId AND date < :date")
    suspend fun removeMenuBefore(canteenId: String, date: LocalDate)
    @Query("DELETE FROM meals WHERE id = :mealId")
    suspend fun deleteMenuById(mealId: String)

    /**
     * Marks the menu item as favorite; if it is not a favorite yet, a favorite entry is stored first.
     */
    suspend fun favoriteMenu(menuName: String) {
        // Returns without any change when no meal is found under menuName.
        val originalMeal = fetchMenu(menuName) ?: return

        // Both branches end with the flag set to true; only a meal that is not yet a favorite gets
        // a stored entry first.
        if (isFavorite(originalMeal.name)) {
            setMenuFavorite(originalMeal.name, true)
        } else {
            // store a new favorite entry with a random id
            val newId = UUID.randomUUID().toString()
            // Each insert gets a new random UUID. The entry copies the meal's name, prices,
            // canteen, notes and links, and is dated with WeekCalendar.today().
            insertMenus(arrayOf(
                FavoriteMeal(
                    newId,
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
    suspend fun unfavoriteMenuEntry(entryId: String) {
        // A missing entry makes this call a no-op.
        val menu = getMenuEntry(entryId) ?: return
        unfavoriteMenu(menu.mealName)
    }
}
