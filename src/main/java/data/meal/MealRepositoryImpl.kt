/*
 * Combines a remote meal source with a local menu store that acts as a cache, exposing results as
 * detail and favorite models. Observing methods map the store's flows to models and drop repeated
 * equal emissions. refreshMeals fetches a day's menu, falls back to cached entries when the fetch
 * returns nothing, and writes the result back. loadMeals finds the canteen by name and serves
 * stored meals when the refresh throws an IOException. Favorites are keyed by meal name.
 */
package data.meal

import app.canteen.DetailModel
import app.canteen.Favorite
import app.canteen.convert.toDetailModel
import app.canteen.convert.toDetailModels
import app.canteen.convert.toItemModels
import app.canteen3.CanteenRepository
import app.canteen3.MenuRepository
import logging.Logger
import data.remote.MealDataSource
import java.io.IOException
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal class MealRepositoryImpl(
    private val mealDataSource: MealDataSource,
    private val mealDao: MenuRepository,
    private val canteenDao: CanteenRepository,
) : MealRepository {
    /**
     * distinctUntilChanged compares the mapped lists, so a store emission that yields an equal
     * list is not passed on.
     */
    override fun getFavoriteMeals(): Flow<List<Favorite>> =
        mealDao.observeFavorites()
            .map { it.toItemModels() }
            .distinctUntilChanged()

    override suspend fun refreshMeals(
        canteenId: String,
        date: LocalDate,
    ): List<DetailModel> {
        // The cache is read before fetching so it is still available as the fallback when the
        // remote returns an empty list.
        val cachedMenus = mealDao.loadMenuForDate(canteenId, date)
        val canteen = canteenDao.fetchCanteen(canteenId)
        if (canteen == null) {
            // An unknown canteen is logged and yields an empty list without fetching or saving
            // anything.
            Logger.log(IllegalStateException("canteen $canteenId on $date not found"))
            return emptyList()
        }
        // Freshly fetched meals win; an empty result keeps the cached ones.
        val menu = mealDataSource.fetchMeals(canteen, date)
            .takeIf { it.isNotEmpty() }
            ?: cachedMenus
        // The chosen list is saved in both cases, including when it is just the cached menu.
        mealDao.saveMenu(menu, canteenId, date)
        return menu.toDetailModels()
    }

    override suspend fun deleteMealsOfCanteen(canteenId: String) {
        mealDao.deleteMenu(canteenId)
    }

    override suspend fun deleteMealsByDate(canteenId: String) {
        mealDao.removeMenu(canteenId)
    }

    override suspend fun getMeal(mealId: String): DetailModel? =
        mealDao.findMenu(mealId)
            ?.toDetailModel()

    override suspend fun deleteMeal(mealId: String) {
        mealDao.deleteMenuById(mealId)
    }

    override fun getMealsByDate(
        canteenId: String,
        date: LocalDate,
    ): Flow<List<DetailModel>> =
        mealDao.observeMenusForDate(canteenId, date)
            .map { it.toDetailModels() }
            .distinctUntilChanged()

    override suspend fun syncMealsByDate(
        canteenId: String,
        date: LocalDate,
    ) {
        // The returned models are discarded.
        refreshMeals(canteenId, date)
    }

    override fun getMealFlow(mealId: String): Flow<DetailModel?> =
        mealDao.observeMenuById(mealId)
            .map { it?.toDetailModel() }
            .distinctUntilChanged()

    override suspend fun addFavorite(mealId: String) {
        // An unknown id returns without storing a favorite.
        val meal = mealDao.findMenu(mealId) ?: return
        mealDao.favoriteMenu(meal.name)
    }

    /**
     * Null if either the favorite entry or a meal with its stored name is missing.
     */
    override suspend fun getFavoriteMealId(favoriteId: String): String? =
        mealDao.getMenuEntry(favoriteId)?.let { mealDao.fetchMenu(it.mealName) }?.id

    override suspend fun removeFavorite(mealName: String) {
        mealDao.unfavoriteMenu(mealName)
    }

    override suspend fun loadMeals(canteenName: String, date: LocalDate): List<DetailModel> {
        // An unknown name returns an empty list without any fetch.
        val canteen = canteenDao.fetchCanteenByName(canteenName) ?: return emptyList()
        return try {
            refreshMeals(canteen.id, date)
        } catch (e: IOException) {
            // Offline: the stored meals of the day
            Logger.log(e)
            mealDao.loadMenuForDate(canteen.id, date).toDetailModels()
        }
    }
}
