/*
 * Stores canteens received as JSON by decoding them into Room entities and handing the whole list
 * to the DAO's sync call.
 */
package app.canteen.convert

import app.canteen3.CanteenRepository as CanteenDao
import com.ixlero.mensaplus.data.room.entity.Canteen
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class CanteenRepository(
    private val canteenDao: CanteenDao
) {

    /**
     * Decoding runs before the DAO call, so malformed JSON throws and nothing is synced. The force
     * flag is passed through unchanged.
     */
    suspend fun saveCanteens(canteensJson: String, force: Boolean) {
        val canteens = Json.decodeFromString<List<Canteen>>(canteensJson)
        canteenDao.syncCanteens(canteens, force)
    }
}
