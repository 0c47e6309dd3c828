package app.data

import app.canteen.CanteenModel
import kotlinx.coroutines.flow.Flow

/** The canteen the user selected, and the list of all canteens. */
interface CanteenRepository {
    /** Emits when the selection or the stored canteen changes; null while none is selected. */
    fun observeSelectedCanteen(): Flow<CanteenModel?>
    fun select(canteenId: String)
    suspend fun getSelectedCanteen(): CanteenModel?
    /** All canteens, by name. */
    suspend fun getCanteens(): List<CanteenModel>
}
