package com.ixlero.mensaplus.ui.other

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.navigation.fragment.NavHostFragment
import app.data.Language
import app.data.LanguageRepository
import androidx.test.core.app.ApplicationProvider
import com.ixlero.mensaplus.MpApplication
import com.ixlero.mensaplus.R
import com.ixlero.mensaplus.data.room.entity.Canteen
import data.remote.MealDataSource
import java.io.IOException
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    private lateinit var navHost: NavHostFragment

    @After
    fun tearDown() {
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        stopKoin()
    }

    /** The settings as the start screen of the app's navigation graph. */
    private fun launch(): SettingsFragment {
        navHost = host(NavHostFragment())
        val navController = navHost.navController
        navController.graph = navController.navInflater.inflate(R.navigation.nav_graph)
            .apply { setStartDestination(R.id.nav_settings) }
        idle()
        return navHost.childFragmentManager.primaryNavigationFragment as SettingsFragment
    }

    /** What a list's dialog does with the picked entry. */
    private fun choose(list: ListPreference, value: String) {
        if (list.callChangeListener(value)) list.value = value
    }

    @Test
    fun versionShowsTheNumberAndOpensTheCredits() {
        val settings = launch()
        val version = settings.findPreference<Preference>(settings.getString(R.string.version_key))!!
        assertEquals(settings.getString(R.string.about_version, "2.4.0"), version.summary)

        version.performClick()
        idle()
        assertEquals(R.id.aboutFragment, navHost.navController.currentDestination!!.id)
    }

    @Test
    fun contentLanguageIsStoredAndReachesTheRepository() {
        val settings = launch()
        val list = settings.findPreference<ListPreference>(settings.getString(R.string.prefs_content_language_key))!!
        choose(list, "en")
        assertEquals("en", list.sharedPreferences!!.getString(list.key, null))
        assertEquals(Language.ENGLISH, GlobalContext.get().get<LanguageRepository>().language)
    }

    @Test
    fun settingsShowTheLanguageTheMenusAreAskedIn() {
        fun shownAndAsked(): List<String?> {
            val settings = launch()
            val shown = settings.findPreference<ListPreference>(settings.getString(R.string.prefs_content_language_key))!!.value
            var asked: String? = null
            val client = OkHttpClient.Builder().addInterceptor { asked = it.request().header("Accept-Language"); throw IOException() }.build()
            val canteen = Canteen(id = "1", name = "Mensa Nord", address = "", city = "")
            runBlocking { runCatching { MealDataSource(settings.requireContext(), GlobalContext.get().get(), client).fetchMeals(canteen, LocalDate.now()) } }
            return listOf(shown, asked)
        }
        val first = shownAndAsked()
        assertEquals(first[0], first[1])
        stopKoin()
        ApplicationProvider.getApplicationContext<MpApplication>().onCreate()
        assertEquals(first, shownAndAsked())
    }

    @Test
    fun appLanguageIsStoredAndSetsTheAppLocales() {
        val settings = launch()
        val list = settings.findPreference<ListPreference>(settings.getString(R.string.prefs_app_language_key))!!
        choose(list, "de")
        assertEquals("de", list.sharedPreferences!!.getString(list.key, null))
        assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags())
    }
}
