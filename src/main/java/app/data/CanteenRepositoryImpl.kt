package app.data

import app.canteen.CanteenModel
import app.canteen.convert.toCanteenModel
import app.canteen.convert.toCanteenModels
import app.canteen3.CanteenRepository as CanteenDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.first

/**
 * Stores the selected canteen id in preferences and resolves it against the canteen DAO.
 */
class CanteenRepositoryImpl(
    private val sharedPreferenceService: CanteenPreferences,
    private val canteenDao: CanteenDao
) : CanteenRepository {
    
    /**
     * Emits when the saved id or the canteens change. Updates that keep the same id are dropped.
     */
    override fun observeSelectedCanteen(): Flow<CanteenModel?> {
        return combine(canteenDao.observeCanteens(), sharedPreferenceService.canteenIdFlow) { canteens, canteenId ->
            canteens.find { it.id == canteenId }?.let {
                it.toCanteenModel()
            }
        }.distinctUntilChangedBy { it?.id }
    }
    
    override fun select(canteenId: String) {
        sharedPreferenceService.canteenId = canteenId
    }
    
    override suspend fun getSelectedCanteen(): CanteenModel? {
        // Looks up the id directly rather than within the favorites list.
        return canteenDao.fetchCanteen(sharedPreferenceService.canteenId)?.let {
            it.toCanteenModel()
        }
    }

    override suspend fun getCanteens(): List<CanteenModel> = canteenDao.observeCanteens().first().toCanteenModels()
}
