package com.ixlero.mensaplus.data.meal

import app.canteen.Canteen2
import kotlinx.coroutines.flow.Flow

/** Canteen favourites as the widget configuration uses them; see [repository.FavoritesRepository]. */
interface CanteenRepository {
    suspend fun addFavorite(canteen: Canteen2)
    suspend fun removeFavorite(canteen: Canteen2)
    fun favoriteCanteens(): Flow<List<Canteen2>>
    fun allCanteens(): Flow<List<Canteen2>>
}
