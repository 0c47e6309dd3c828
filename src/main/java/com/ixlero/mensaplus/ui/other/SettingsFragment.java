/*
 * Settings screen inflated from a preference resource. It shows a version summary, sends clicks on
 * the version entry to the about destination and clicks on the share entry to a share chooser, and
 * reacts to the two language lists. A content-language change is saved through a repository taken
 * from the Koin scope, while an app-language change sets the application locales through
 * AppCompatDelegate. Keys, preferences and dependencies sit in lazy delegates resolved on first
 * use. The preference lookups therefore only work after setPreferencesFromResource has built the
 * hierarchy.
 */
package com.ixlero.mensaplus.ui.other;

import app.data.Language;
import app.data.LanguageRepository;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ShareCompat;
import androidx.core.os.LocaleListCompat;
import androidx.navigation.fragment.FragmentKt;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.ixlero.mensaplus.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.qualifier.Qualifier;

public final class SettingsFragment extends PreferenceFragmentCompat {
    /**
     * Each delegate runs its initializer once and then returns the cached value. The key delegates
     * call getString, so they need the fragment attached to a context when first read.
     */
    private final Lazy versionKey$delegate;
    private final Lazy shareKey$delegate;
    private final Lazy contentLanguagePreference$delegate;
    private final Lazy appLanguagePreference$delegate;
    private final Lazy languageRepository$delegate;

    private final Lazy firebaseAnalytics$delegate;

    public SettingsFragment() {
        this.versionKey$delegate = LazyKt.lazy(new Function0() {
            @Override
            public final String invoke() {
                String string = SettingsFragment.this.getString(R.string.version_key);
                return string;
            }
        });
        this.shareKey$delegate = LazyKt.lazy(new Function0() {
            @Override
            public final String invoke() {
                String string = SettingsFragment.this.getString(R.string.share_key);
                return string;
            }
        });
        this.contentLanguagePreference$delegate = LazyKt.lazy(new Function0() {
            @Override
            public final ListPreference invoke() {
                Preference preference = SettingsFragment.this.findPreference(SettingsFragment.this.getString(R.string.prefs_content_language_key));
                // This throws if the key is absent from the inflated hierarchy or if it is read
                // before onCreatePreferences. Kotlin's lazy caches nothing on failure, so a later
                // read tries again.
                Intrinsics.checkNotNull(preference);
                // If the key names a preference that is not a ListPreference, the cast throws
                // ClassCastException.
                return (ListPreference) preference;
            }
        });
        this.appLanguagePreference$delegate = LazyKt.lazy(new Function0() {
            @Override
            public final ListPreference invoke() {
                Preference preference = SettingsFragment.this.findPreference(SettingsFragment.this.getString(R.string.prefs_app_language_key));
                Intrinsics.checkNotNull(preference);
                return (ListPreference) preference;
            }
        });
        // One synchronized mode is shared by both injected dependencies, so concurrent first reads
        // resolve each only once.
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        // Both dependencies are resolved lazily from the injection scope of this fragment
        this.languageRepository$delegate = LazyKt.lazy(lazyThreadSafetyMode, new Function0() {
            @Override
            public final LanguageRepository invoke() {
                Qualifier qualifier = null;
                Function0 parameters = null;
                // A null qualifier and null parameters ask the scope for the default, unnamed
                // LanguageRepository definition.
                return (LanguageRepository) AndroidKoinScopeExtKt.getKoinScope(SettingsFragment.this).get(Reflection.getOrCreateKotlinClass(LanguageRepository.class), qualifier, parameters);
            }
        });
        this.firebaseAnalytics$delegate = LazyKt.lazy(lazyThreadSafetyMode, new Function0() {
            @Override
            public final FirebaseAnalytics invoke() {
                Qualifier qualifier = null;
                Function0 parameters = null;
                return (FirebaseAnalytics) AndroidKoinScopeExtKt.getKoinScope(SettingsFragment.this).get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), qualifier, parameters);
            }
        });

    }
    private FirebaseAnalytics getFirebaseAnalytics() {
        Lazy lazy = this.firebaseAnalytics$delegate;
        return (FirebaseAnalytics)lazy.getValue();
    }
    private String getVersionKey() {
        Lazy lazy = this.versionKey$delegate;
        return (String)lazy.getValue();
    }

    private String getShareKey() {
        Lazy lazy = this.shareKey$delegate;
        return (String)lazy.getValue();
    }

    private ListPreference getAppLanguagePreference() {
        Lazy lazy = this.appLanguagePreference$delegate;
        return (ListPreference)lazy.getValue();
    }


    private ListPreference getContentLanguagePreference() {
        Lazy lazy = this.contentLanguagePreference$delegate;
        return (ListPreference)lazy.getValue();
    }

    private LanguageRepository getLanguageRepository() {
        Lazy lazy = this.languageRepository$delegate;
        return (LanguageRepository)lazy.getValue();
    }

    private void shareApp() {
        // The event is logged before the chooser opens. It counts opened choosers, not completed
        // shares.
        getFirebaseAnalytics().logEvent("Share_App", null);
        // requireActivity throws IllegalStateException when the fragment is not attached.
        ShareCompat.IntentBuilder.from(requireActivity())
                .setSubject(getString(R.string.app_name)).setChooserTitle(R.string.app_name)
                .setText(getString(R.string.check_out) + " https://play.google.com/store/apps/details?id=com.example.mensaplus")
                .setType("text/plain").startChooser();
    }

    private void bindAppLanguagePreference() {
        this.getAppLanguagePreference().setOnPreferenceChangeListener((preference, newValue) -> applyAppLanguage(preference, newValue));
    }
    private static final boolean applyAppLanguage(Preference preference, Object newValue) {
        // The selected entry value is read as language tags; a value holding several
        // comma-separated tags gives a list with several locales.
        LocaleListCompat locales = LocaleListCompat.forLanguageTags(newValue.toString());
        AppCompatDelegate.setApplicationLocales(locales);
        // Returning true accepts the change, so the ListPreference also stores the new value.
        return true;
    }

    private void showVersion() {
        // Unlike the language lookups, this one tolerates a missing preference and simply leaves
        // the summary unset.
        Preference versionPreference = findPreference(this.getVersionKey());
        if(versionPreference != null) {
            // about_version is formatted with the version text as its single argument.
            versionPreference.setSummary(this.getString(R.string.about_version, "2.4.0"));
        }
    }

    private void bindContentLanguagePreference() {
        // The fragment is passed explicitly because the handler is static and reaches the
        // repository through it.
        this.getContentLanguagePreference().setOnPreferenceChangeListener((preference, newValue) -> saveContentLanguage(this, preference, newValue));
    }

    private static final boolean saveContentLanguage(SettingsFragment fragment, Preference preference, Object newValue) {
        // The stored entry value is turned into a Language by fromTag before the repository is
        // updated.
        fragment.getLanguageRepository().setLanguage(Language.Companion.fromTag(newValue.toString()));
        return true;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // This must run before the three calls below, each of which looks up preferences in the
        // hierarchy it builds.
        setPreferencesFromResource(R.xml.preferences, rootKey);
        showVersion();
        bindContentLanguagePreference();
        bindAppLanguagePreference();
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        String key = preference.getKey();
        boolean handled = true;
        // Intrinsics.areEqual accepts nulls, so a preference without a key falls through to the
        // superclass.
        if (Intrinsics.areEqual(key, this.getVersionKey())) {
            FragmentKt.findNavController(this).navigate(R.id.aboutFragment);
        } else if (Intrinsics.areEqual(key, this.getShareKey())) {
            this.shareApp();
        } else {
            // Only clicks that are neither version nor share report the superclass's verdict;
            // those two always report handled.
            handled = super.onPreferenceTreeClick(preference);
        }
        return handled;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the framework would not call onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing after the superclass call empties the shared options menu, so no items added by
        // the host remain while this screen is shown.
        menu.clear();
    }
}
