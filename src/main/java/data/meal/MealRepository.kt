package data.meal

import app.canteen.DetailModel
import app.canteen.Favorite
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

/** The meals of the canteens, from the menu service through the database. */
interface MealRepository {
    /** The saved favourite meals, newest first. */
    fun getFavoriteMeals(): Flow<List<Favorite>>
    /** Fetches the day's menu into the database; the stored one stays when the service has none. */
    suspend fun refreshMeals(canteenId: String, date: LocalDate): List<DetailModel>
    suspend fun deleteMealsOfCanteen(canteenId: String)
    suspend fun deleteMealsByDate(canteenId: String)
    suspend fun getMeal(mealId: String): DetailModel?
    suspend fun deleteMeal(mealId: String)
    fun getMealsByDate(canteenId: String, date: LocalDate): Flow<List<DetailModel>>
    suspend fun syncMealsByDate(canteenId: String, date: LocalDate)
    fun getMealFlow(mealId: String): Flow<DetailModel?>
    /** Favourites the meal with this id (entries are kept by meal name). */
    suspend fun addFavorite(mealId: String)
    /** The id of a stored meal named as this favourite entry's meal, null where there is none. */
    suspend fun getFavoriteMealId(favoriteId: String): String?
    /** Drops the favourite entries of this meal name and clears the meals' flag. */
    suspend fun removeFavorite(mealName: String)
    /** The day's meals of the canteen with this name, refreshed. */
    suspend fun loadMeals(canteenName: String, date: LocalDate): List<DetailModel>
}
