package app.data

import android.content.Context
import androidx.preference.PreferenceManager
import com.ixlero.mensaplus.R

/** The chosen content language; the menu service is asked in it. */
class LanguageRepository(private val context: Context) {
    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)

    var language: Language = Language.GERMAN
        private set

    /** Reads the stored language; until one is chosen, the default that the settings screen shows. */
    fun initialize() {
        PreferenceManager.setDefaultValues(context, R.xml.preferences, false)
        language = Language.fromTag(prefs.getString(KEY_LANGUAGE, null).orEmpty())
    }

    fun setLanguage(language: Language) {
        this.language = language
        prefs.edit().putString(KEY_LANGUAGE, language.tag).apply()
    }

    private companion object {
        const val KEY_LANGUAGE = "content_language"
    }
}
