package app.canteen3

import com.ixlero.mensaplus.data.room.entity.Canteen
import kotlinx.coroutines.flow.Flow

interface CanteenRepository {
    fun observeFavorites(): Flow<List<String>>
    fun observeCanteens(): Flow<List<Canteen>>

    suspend fun loadCanteens()
    suspend fun loadCanteenDetails(canteenName: String)
    suspend fun updateCanteens(canteens: List<Canteen>, favorites: Boolean)
    suspend fun saveCanteens(canteens: List<Canteen>)
    suspend fun fetchCanteen(canteenName: String): Canteen?

    suspend fun setFavorite(canteenName: String, isFavorite: Boolean)
    suspend fun deleteCanteens(canteens: List<Canteen>)

    /**
     * Gives each canteen the favorite flag and notes of the canteen fetched under its id, then saves the list.
     * Canteens that cannot be fetched are left out if removeDeleted is true, else kept unchanged.
     */
    suspend fun syncCanteens(canteens: List<Canteen>, removeDeleted: Boolean) {
        // mapNotNull drops entries mapped to null, so with removeDeleted the saved list can be
        // shorter than the input. An empty input still reaches saveCanteens.
        val updated = canteens.mapNotNull { canteen ->
            val remoteCanteen = fetchCanteen(canteen.id)
            if (remoteCanteen == null) {
                if (removeDeleted) {
                    null // Remove if not present in remote data
                } else {
                    canteen
                }
            } else {
                // Only favorite and notes come from the fetched canteen; all other fields keep the
                // local values.
                canteen.copy(favorite = remoteCanteen.favorite, notes = remoteCanteen.notes)
            }
        }
        saveCanteens(updated)
    }
}
