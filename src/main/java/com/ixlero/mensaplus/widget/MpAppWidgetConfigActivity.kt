/*
 * Lets the user pick a canteen for one home-screen widget and reports the outcome to the widget
 * host. onCreate first sets a canceled result, inflates the layout and calls setUpCanteenList.
 * setUpCanteenList wires a picker adapter to two callbacks and feeds it from the repository's
 * canteen flows. Tapping a canteen saves its name under a key built from the widget id, refreshes
 * that widget, replaces the result with RESULT_OK and closes the activity, while the other
 * callback only toggles favorites.
 */
package com.ixlero.mensaplus.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import com.ixlero.mensaplus.R
import app.canteen.CanteenModel
import app.canteen.picker.CanteenPickerAdapter
import app.canteen.picker.CanteenPickerViewData
import com.ixlero.mensaplus.data.meal.CanteenRepository
import com.ixlero.mensaplus.databinding.MpAppWidgetConfigBinding
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import preferences.PreferenceHelper

/**
 * [MpAppWidgetConfigActivity] allows users to select a canteen to associate with a widget.
 *
 * Once selected, the widget will be updated and the configure activity will exit
 */
class MpAppWidgetConfigActivity : BaseActivity() {


    private lateinit var binding: MpAppWidgetConfigBinding
    private lateinit var adapter: CanteenPickerAdapter

    /**
     * Read once, on first use, from the launching intent, and falls back to INVALID_APPWIDGET_ID
     * when the extra is absent. For widget 42 the preference key becomes keyPrefix followed by 42,
     * and MpRemoteViewsFactory reads its canteen back with the same key.
     */
    private val widgetId: Int by lazy {
        intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
    }

    private val repository: CanteenRepository by inject()
    private val analytics: FirebaseAnalytics by inject()

    private fun setUpCanteenList() {
        setTitle(R.string.mp_app_widget_config_title)
        // The first lambda runs when a row is tapped and the second toggles the favorite; both
        // capture widgetId and this activity.
        adapter = CanteenPickerAdapter(
            { canteen: CanteenModel ->
                val canteenName = canteen.name
                // store the canteen name in shared preferences
                PreferenceHelper.putString(this, MpAppWidgetProvider.Companion.keyPrefix + widgetId, canteenName)

                // get the app widget manager instance and trigger widget update logic
                val appWidgetManager = AppWidgetManager.getInstance(this)
                MpAppWidgetProvider.Companion.updateAppWidget(appWidgetManager, this, widgetId, canteen.name)

                // return the widget id used to launch config activity from system
                val resultValue = Intent()
                // The result carries the same widget id the host passed in, and together with
                // RESULT_OK it tells the host that configuration succeeded.
                resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                setResult(Activity.RESULT_OK, resultValue)

                // close configure activity
                finish()

            },
            { canteen: CanteenModel ->
                lifecycleScope.launch {
                    val canteenName = canteen.name
                    // Nothing here updates the adapter, so a changed favorite appears when the
                    // favorites flow collected below emits again.
                    if (!canteen.isFavorite) {
                        // not a favorite yet, add to favorite
                        repository.addFavorite(canteen)
                        analytics.logEvent(
                            "Favorite_Canteen",
                            bundleOf("canteenName" to canteenName)
                        )
                    } else {
                        // defavoritize the canteen
                        repository.removeFavorite(canteen)
                        analytics.logEvent(
                            "UnFavorite_Canteen",
                            bundleOf("canteenName" to canteenName)
                        )
                    }
                }
            }
        )

        binding.canteenList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL,
            false
        )
        binding.canteenList.adapter = adapter

        // combine emits only after both flows have produced a value, then rebuilds the view data
        // whenever either one changes. With zero favorites the favorites header is passed as null.
        // Collection runs in lifecycleScope, so it stops when the activity is destroyed.
        combine(repository.favoriteCanteens(), repository.allCanteens()) { favorite, all ->
            CanteenPickerViewData(
                if (favorite.isNotEmpty()) getString(R.string.preferences_table_header) else null,
                favorite,
                getString(R.string.configuration_canteen_table_header),
                all,
                null
            )
        }.onEach {
            adapter.setViewData(it)
        }.launchIn(lifecycleScope)

        // Leaves without changing the result, so the canceled result set in onCreate stands.
        binding.backButton.setOnClickListener {
            finish()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set before anything else so that every exit other than a canteen tap reports
        // cancellation, and the host then does not keep the new widget.
        setResult(Activity.RESULT_CANCELED) // defaults to canceled unless it was set when canteen is clicked

        binding = MpAppWidgetConfigBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpCanteenList()
    }
}
