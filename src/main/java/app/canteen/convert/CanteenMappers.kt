/*
 * Converts stored records into the models the app works with: canteens, card records, favorite
 * meals and meals. Each type has a single-item mapper and a list mapper that applies it to every
 * element in order. JSON text in notes columns is decoded by two helpers that return an empty map
 * instead of failing, and coordinate text is parsed with a regex.
 */
package app.canteen.convert

import app.canteen.CanteenModel
import app.canteen.CardRecord as CardRecordModel
import app.canteen.Coordinates
import app.canteen.DetailModel
import app.canteen.Favorite
import app.canteen.MealTag
import app.canteen.PriceModel
import canteen.CardRecord
import canteen.FavoriteMeal
import canteen.Meal
import com.ixlero.mensaplus.data.room.entity.Canteen
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * A null coordinates string stays null, and a string that fails to parse also becomes null. The
 * last constructor argument is always null here.
 */
fun Canteen.toCanteenModel(): CanteenModel {
    return CanteenModel(
        this.id,
        this.mId,
        this.name,
        this.fullName,
        this.address,
        this
            .coordinates?.let { it.parseCoordinates() },
        this.city,
        this.urlDetail,
        this.urlLogo,
        this.urlMeals,
        this.notes.decodeStringMap(),
        this.frequency,
        this.isFavorite, null
    )
}

/**
 * Null or blank input returns an empty map without parsing. For example, {"de":"Mensa"} yields a
 * one-entry map. Malformed JSON, or values that aren't strings, print the stack trace and also
 * give an empty map, so callers can't tell a failure from no notes.
 */
fun String?.decodeStringMap(): Map<String, String> {
    if (this.isNullOrBlank()) return emptyMap()
    return try {
        Json.decodeFromString<Map<String, String>>(this)
    } catch (e: Exception) {
        e.printStackTrace()
        emptyMap()
    }
}

fun List<Canteen>.toCanteenModels(): List<CanteenModel> {
    return map { it.toCanteenModel() }
}

fun CardRecord.toCardRecordModel(): CardRecordModel {
    return CardRecordModel(
        this.id,
        this.date,
        this.balance,
        this.currency
    )
}

fun List<CardRecord>.toCardRecordModels(): List<CardRecordModel> {
    return this.map { it.toCardRecordModel() }
}

// Parses "lat,lng" (optional space after the comma); null if it doesn't match.
fun String.parseCoordinates(): Pair<Double, Double>? {
    // For "52.5, 13.4", group 1 is "52.5" and group 2 is "13.4". A sign, a third number or any
    // extra text fails the anchored match.
    val regex = Regex("^(\\d+\\.?\\d*),\\s?(\\d+\\.?\\d*)$")

    val matchResult = regex.find(this)
    return if (matchResult != null) {
        val first = matchResult.groupValues.getOrNull(1)?.toDoubleOrNull()
        val second = matchResult.groupValues.getOrNull(2)?.toDoubleOrNull()
        if (first != null && second != null) Coordinates.create(first to second) else null
    } else {
        null
    }
}

/**
 * The five price fields are bundled into one PriceModel, and notes are decoded as lists of strings
 * per key.
 */
fun FavoriteMeal.toItemModel(): Favorite {
    return Favorite(
        id,
        mealName,
        mealDate,
        PriceModel(price = price, studentPrice, employeePrice, pupilPrice, otherPrice),
        canteenId,
        notes.decodeNestedMap(),
        urlPicture,
        urlDetail
    )
}

fun List<FavoriteMeal>.toItemModels(): List<Favorite> {
    return map { it.toItemModel() }
}

/**
 * Each descriptor string becomes a tag through MealTag.fromString, keeping the list order.
 */
fun Meal.toDetailModel(): DetailModel {
    return DetailModel(
        id,
        name,
        canteenId,
        canteenName,
        date,
        PriceModel(price, studentPrice, employeePrice, pupilPrice, otherPrice),
        slot,
        category,
        descriptors.map { MealTag.fromString(it) },
        urlDetail,
        urlPicture,
        notes.decodeNestedMap(),
        isFavorite
    )
}

/**
 * Follows the same fallback rules as decodeStringMap, but each value must be a JSON array of
 * strings, such as {"a":["x","y"]}.
 */
fun String?.decodeNestedMap(): Map<String, List<String>> {
    if (this.isNullOrBlank()) return emptyMap()
    return try {
        Json.decodeFromString<Map<String, List<String>>>(this)
    } catch (e: Exception) {
        e.printStackTrace()
        emptyMap()
    }
}

fun List<Meal>.toDetailModels(): List<DetailModel> {
    return map { it.toDetailModel() }
}
