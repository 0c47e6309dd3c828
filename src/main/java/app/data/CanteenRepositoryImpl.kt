package app.data

import app.canteen.CanteenModel
import app.canteen.convert.CanteenMappers
import app.dao.CanteenDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map

/**
 * Stores the favourite canteen id in preferences and resolves it against the canteen DAO.
 */
class CanteenRepositoryImpl(
    private val sharedPreferenceService: CanteenPreferences,
    private val canteenDao: CanteenDao
) : CanteenRepository {
    
    /**
     * The stored id is read on each DAO emission, so a newly saved id shows only after the
     * favorites change. Updates that keep the same id are dropped.
     */
    override fun observeFavoriteCanteen(): Flow<CanteenModel?> {
        return canteenDao.observeFavorites().map { canteens ->
            canteens.find { it.id == sharedPreferenceService.canteenId }?.let {
                CanteenMappers.toCanteenModel(it)
            }
        }.distinctUntilChangedBy { it?.id }
    }
    
    override fun saveFavoriteCanteenId(canteenId: String) {
        sharedPreferenceService.canteenId = canteenId
    }
    
    override suspend fun fetchFavoriteCanteen(): CanteenModel? {
        // Looks up the id directly rather than within the favorites list.
        return canteenDao.fetchCanteen(sharedPreferenceService.canteenId)?.let {
            CanteenMappers.toCanteenModel(it)
        }
    }
}
