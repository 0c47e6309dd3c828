package app.data

import app.canteen.Canteen2
import kotlinx.coroutines.flow.Flow

/** The canteen the user selected, and the list of all canteens. */
interface CanteenRepository {
    /** Emits when the selection or the stored canteen changes; null while none is selected. */
    fun observeSelectedCanteen(): Flow<Canteen2?>
    fun select(canteenId: String)
    suspend fun getSelectedCanteen(): Canteen2?
    /** All canteens, by name. */
    suspend fun getCanteens(): List<Canteen2>
}
