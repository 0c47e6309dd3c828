package preferences

import android.content.Context
import androidx.preference.PreferenceManager

/** Writes into the default SharedPreferences, where the widget's readers look. */
object PreferenceHelper {
    @JvmStatic
    fun putString(context: Context, key: String, value: String) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply()
    }
}
