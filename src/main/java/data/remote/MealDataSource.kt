/*
 * Fetches one canteen's meals for one day from a JSON menu service over OkHttp and turns each
 * entry into a Meal entity. The request runs on the IO dispatcher, sends the app's current
 * language tag, and fails with IOException on any unsuccessful status. The base address comes from
 * shared preferences with a string resource as fallback, and setBaseUrl changes it for later
 * calls.
 */
package data.remote

import android.content.Context
import androidx.preference.PreferenceManager
import app.data.LanguageRepository
import canteen.Meal
import com.ixlero.mensaplus.R
import com.ixlero.mensaplus.data.room.entity.Canteen
import java.io.IOException
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The menu service: GET {base}canteens/{canteenId}/days/{yyyy-MM-dd}/meals answers a JSON array
 * of meals. The base address is the setting [KEY_BASE_URL].
 */
class MealDataSource(
    private val context: Context,
    private val languageRepository: LanguageRepository,
    private val client: OkHttpClient = OkHttpClient(),
) {
    /** The canteen's meals on that day; empty when the service has none. Throws IOException. */
    suspend fun fetchMeals(canteen: Canteen, date: LocalDate): List<Meal> = withContext(Dispatchers.IO) {
        // toHttpUrl throws IllegalArgumentException for a malformed base; addPathSegment encodes
        // each segment, so an id containing a slash stays one segment. LocalDate.toString gives
        // the yyyy-MM-dd form the path needs.
        val url = getBaseUrl(context).toHttpUrl().newBuilder()
            .addPathSegment("canteens").addPathSegment(canteen.id)
            .addPathSegment("days").addPathSegment(date.toString())
            .addPathSegment("meals")
            .build()
        val request = Request.Builder().url(url)
            .header("Accept-Language", languageRepository.language.tag)
            .build()
        // use closes the response, body included, even when the status check throws; the whole
        // body is read into one string before decoding.
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("menu service: HTTP ${response.code} for $url")
            json.decodeFromString<List<MealJson>>(response.body!!.string()).map { it.toMeal(canteen, date) }
        }
    }

    /**
     * Every price is optional; a missing object or field decodes to null.
     */
    @Serializable
    private class Prices(
        val students: Float? = null,
        val employees: Float? = null,
        val pupils: Float? = null,
        val others: Float? = null,
    )

    /**
     * Only id and name are required; absent fields take these defaults, and keys not listed here
     * are ignored by json.
     */
    @Serializable
    private class MealJson(
        val id: String,
        val name: String,
        val category: String? = null,
        val slot: String? = null,
        val price: String? = null,
        val prices: Prices = Prices(),
        val descriptors: List<String> = emptyList(),
        val notes: Map<String, List<String>> = emptyMap(),
        val image: String? = null,
        val url: String? = null,
    ) {
        /**
         * The Meal id joins canteen id, date and service id, e.g. canteen a and item 7 give
         * a/<date>/7, so one service id on two days stays distinct; notes are stored re-encoded as
         * a JSON string.
         */
        fun toMeal(canteen: Canteen, date: LocalDate) = Meal(
            "${canteen.id}/$date/$id", name, canteen.id, canteen.name, date, price,
            prices.students, prices.employees, prices.pupils, prices.others, slot, category,
            descriptors, url, image, json.encodeToString(notes), false
        )
    }

    companion object {
        const val KEY_BASE_URL = "menu_base_url"
        /**
         * Shared by decoding responses and encoding notes; ignoreUnknownKeys lets the service add
         * fields without failing the decode.
         */
        private val json = Json { ignoreUnknownKeys = true }

        /**
         * A missing key or stored null falls back to the resource default.
         */
        fun getBaseUrl(context: Context): String =
            PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_BASE_URL, null)
                ?: context.getString(R.string.menu_base_url_default)

        fun setBaseUrl(context: Context, baseUrl: String) {
            // apply writes to disk in the background, while a getBaseUrl right after already sees
            // the new value from the in-memory preferences.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_BASE_URL, baseUrl).apply()
        }
    }
}
