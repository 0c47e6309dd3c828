package data.meal

import app.canteen.DetailModel
import app.canteen.ItemModel
import app.canteen.convert.toDetailModel
import app.canteen.convert.toDetailModels
import app.canteen.convert.toItemModels
import app.canteen3.CanteenRepository
import app.canteen3.MenuRepository
import app.logging.Logger
import data.remote.MealDataSource
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.k
import kotlinx.coroutines.flow.map

internal class MealRepositoryImpl(
    private val mealDataSource: MealDataSource,
    private val mealDao: MenuRepository,
    private val canteenDao: CanteenRepository,
) : MealRepository {
    override fun getCanteenMeals(): Flow<List<ItemModel>> =
        mealDao.observeMenus()
            .map { it.toItemModels() }
            .k()

    override suspend fun refreshMeals(
        canteenId: String,
        date: LocalDate?,
    ): List<DetailModel> {
        // The cache is read before the remote fetch so it can stand in when the fetch returns
        // nothing.
        val cachedMenus = mealDao.loadMenuForDate(canteenId, date)
        val canteen = canteenDao.fetchCanteen(canteenId)
        // An unknown canteen is logged and yields an empty list, and stored menus stay untouched.
        if (canteen == null) {
            Logger.log(IllegalStateException("canteen $canteenId on $date not found"))
            return emptyList()
        }
        // Freshly fetched meals win; an empty result keeps the cached ones.
        val menu = mealDataSource.fetchMeals(canteen, date)
            .takeIf { it.isNotEmpty() }
            ?: cachedMenus
        // This saves even when the fetch came back empty, so the cached menu is written back.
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
        mealDao.getMenuDetails(mealId)
    }

    override fun getMealsByDate(
        canteenId: String,
        date: LocalDate,
    ): Flow<List<DetailModel>> =
        mealDao.observeMenu(canteenId, date)
            .map { it.toDetailModels() }
            .k()

    override suspend fun syncMealsByDate(
        canteenId: String,
        date: LocalDate?,
    ) {
        // The returned list is dropped; only the stored menu matters to callers of this.
        refreshMeals(canteenId, date)
    }

    override fun getMealFlow(mealId: String): Flow<DetailModel?> =
        mealDao.observeMenuById(mealId)
            .map { it?.toDetailModel() }
            .k()
}
