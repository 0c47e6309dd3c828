package app.canteen3

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixlero.mensaplus.data.room.entity.Canteen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** The canteen table. Every canteen key here is the canteen's id. */
@Dao
interface CanteenRepository {
    @Query("SELECT * FROM canteens WHERE favorite = 1 ORDER BY name")
    fun observeFavorites(): Flow<List<Canteen>>
    @Query("SELECT * FROM canteens ORDER BY name")
    fun observeCanteens(): Flow<List<Canteen>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveCanteens(canteens: List<Canteen>)
    @Query("SELECT * FROM canteens WHERE id = :canteenName")
    suspend fun fetchCanteen(canteenName: String): Canteen?
    @Query("SELECT * FROM canteens WHERE name = :name LIMIT 1")
    suspend fun fetchCanteenByName(name: String): Canteen?

    @Query("UPDATE canteens SET favorite = :isFavorite WHERE id = :canteenName")
    suspend fun setFavorite(canteenName: String, isFavorite: Boolean)
    @Delete
    suspend fun deleteCanteens(canteens: List<Canteen>)

    /**
     * Gives each canteen the favorite flag and notes of the canteen fetched under its id, then saves the list.
     * Canteens not stored yet are added; if removeDeleted is true, stored canteens missing from the list are deleted.
     */
    suspend fun syncCanteens(canteens: List<Canteen>, removeDeleted: Boolean) {
        // An empty input still reaches saveCanteens.
        val updated = canteens.mapNotNull { canteen ->
            val remoteCanteen = fetchCanteen(canteen.id)
            if (remoteCanteen == null) {
                canteen
            } else {
                // Only favorite and notes come from the fetched canteen; all other fields keep the
                // local values.
                canteen.copy(favorite = remoteCanteen.favorite, notes = remoteCanteen.notes)
            }
        }
        if (removeDeleted) {
            deleteCanteens(observeCanteens().first().filter { stored -> canteens.none { it.id == stored.id } })
        }
        saveCanteens(updated)
    }
}
