/*
 * Room entity for the canteens table that kotlinx.serialization can also read, so one class serves
 * both stored rows and parsed JSON; fields with defaults may be absent from the JSON.
 */
package com.ixlero.mensaplus.data.room.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

/** A stored canteen, also the element type of assets/canteens.json. */
@Serializable
@Entity(tableName = "canteens")
data class Canteen(
    @PrimaryKey val id: String,
    val mId: Long? = null,
    val name: String,
    val fullName: String? = null,
    val address: String,
    /** "lat,lng" */
    val coordinates: String? = null,
    val city: String,
    val urlDetail: String? = null,
    val urlLogo: String? = null,
    val urlMeals: String? = null,
    /** A JSON object of strings. */
    val notes: String? = null,
    val frequency: Long = 0,
    val favorite: Boolean = false,
) {
    /**
     * Room ignores this getter, so it adds no column; it only mirrors favorite.
     */
    @get:Ignore
    val isFavorite: Boolean get() = favorite
}
