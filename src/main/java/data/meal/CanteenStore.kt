/*
 * Thin wrapper over the canteen DAO; storing one canteen goes through the DAO's list save as a
 * one-element list.
 */
package data.meal

import app.canteen3.CanteenRepository
import com.ixlero.mensaplus.data.room.entity.Canteen

/** Reads and writes single canteens by id. */
class CanteenStore(private val canteenDao: CanteenRepository) {
    suspend fun fetchCanteen(canteenId: String): Canteen? = canteenDao.fetchCanteen(canteenId)

    suspend fun storeCanteen(canteen: Canteen) = canteenDao.saveCanteens(listOf(canteen))
}
