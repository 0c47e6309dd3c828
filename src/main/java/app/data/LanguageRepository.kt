package app.data

import android.content.Context
import androidx.preference.PreferenceManager
import java.util.Locale

/** The chosen content language; the menu service is asked in it. */
class LanguageRepository(context: Context) {
    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)

    var language: Language = Language.GERMAN
        private set

    /** Reads the stored language, else the device's. */
    fun initialize() {
        language = Language.fromTag(prefs.getString(KEY_LANGUAGE, null) ?: Locale.getDefault().language)
    }

    fun setLanguage(language: Language) {
        this.language = language
        prefs.edit().putString(KEY_LANGUAGE, language.tag).apply()
    }

    private companion object {
        const val KEY_LANGUAGE = "content_language"
    }
}
