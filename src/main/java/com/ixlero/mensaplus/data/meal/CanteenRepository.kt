package com.ixlero.mensaplus.data.meal

import app.canteen.CanteenModel
import kotlinx.coroutines.flow.Flow

/** Canteen favourites as the widget configuration uses them; see [repository.FavoritesRepository]. */
interface CanteenRepository {
    suspend fun addFavorite(canteen: CanteenModel)
    suspend fun removeFavorite(canteen: CanteenModel)
    fun favoriteCanteens(): Flow<List<CanteenModel>>
    fun allCanteens(): Flow<List<CanteenModel>>
}
