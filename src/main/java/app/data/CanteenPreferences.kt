/*
 * Keeps the canteen data version and the selected canteen id in the default SharedPreferences and
 * exposes the id as a Flow. Each collector registers its own change listener, gets the current id
 * first, then re-reads the id whenever its key changes. Consecutive repeats are dropped, and the
 * listener is unregistered when collection ends.
 */
package app.data

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/** The imported canteen data's version and the selected canteen's id ("" for none). */
class CanteenPreferences(context: Context) {
    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Returns 0 until a version has been stored.
     */
    fun getVersion(): Int = prefs.getInt(KEY_VERSION, 0)

    fun setVersion(version: Int) {
        prefs.edit().putInt(KEY_VERSION, version).apply()
    }

    var canteenId: String
        get() = prefs.getString(KEY_CANTEEN_ID, "") ?: ""
        set(value) {
            // apply updates the in-memory value at once, so the getter and change listeners see it
            // before the disk write finishes.
            prefs.edit().putString(KEY_CANTEEN_ID, value).apply()
        }

    val canteenIdFlow: Flow<String> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == KEY_CANTEEN_ID) trySend(canteenId)
        }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        send(canteenId)
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }.distinctUntilChanged()

    private companion object {
        const val KEY_VERSION = "canteens_version"
        const val KEY_CANTEEN_ID = "selected_canteen_id"
    }
}
