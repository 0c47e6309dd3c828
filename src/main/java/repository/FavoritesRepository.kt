/*
 * Exposes the canteen table as flows of CanteenModel lists and stores favourite flags through the
 * DAO. It serves the shared CanteenRepository interface by delegating to its own members. Both
 * flows map each list the DAO's flows emit, so they emit whenever those do.
 */
package repository

import app.canteen.CanteenModel
import app.canteen.convert.toCanteenModels
import app.canteen3.CanteenRepository as CanteenDao
import com.ixlero.mensaplus.data.meal.CanteenRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The canteens and which of them are favourites. */
class FavoritesRepository(private val canteenDao: CanteenDao) : CanteenRepository {
    val canteens: Flow<List<CanteenModel>> = canteenDao.observeCanteens().map { it.toCanteenModels() }
    val favorites: Flow<List<CanteenModel>> = canteenDao.observeFavorites().map { it.toCanteenModels() }

    suspend fun favorite(canteen: CanteenModel) = canteenDao.setFavorite(canteen.id, true)

    suspend fun unfavorite(canteen: CanteenModel) = canteenDao.setFavorite(canteen.id, false)

    /**
     * Sets each id with its own DAO call, one after another, so a failure part way leaves the
     * earlier ids already favourited. An empty list does nothing.
     */
    suspend fun favoriteAll(canteenIds: List<String>) = canteenIds.forEach { canteenDao.setFavorite(it, true) }

    suspend fun unfavoriteAll(canteenIds: List<String>) = canteenIds.forEach { canteenDao.setFavorite(it, false) }

    override suspend fun addFavorite(canteen: CanteenModel) = favorite(canteen)

    override suspend fun removeFavorite(canteen: CanteenModel) = unfavorite(canteen)

    override fun favoriteCanteens() = favorites

    override fun allCanteens() = canteens
}
