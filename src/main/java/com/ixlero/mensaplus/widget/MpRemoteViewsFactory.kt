/*
 * Supplies the rows of one widget's meal list to the widget host. onDataSetChanged reloads today's
 * meals for the canteen name stored under this widget's id and keeps them in meals. getCount and
 * getViewAt then read that list, and each row is built by bindMealViews and bindClickIntent. These
 * factory callbacks may block, which is why both loading and image fetching here are synchronous.
 * A failed reload leaves the previous list in place.
 */
package com.ixlero.mensaplus.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import androidx.preference.PreferenceManager
import com.ixlero.mensaplus.R
import app.calendar.WeekCalendar
import app.canteen.DetailModel
import data.meal.MealRepository
import logging.Logger
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MpRemoteViewsFactory(
    private val context: Context,
    intent: Intent
) : RemoteViewsService.RemoteViewsFactory, KoinComponent {

    companion object {
        const val MAX_ITEMS = 8
    }

    private val widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
        AppWidgetManager.INVALID_APPWIDGET_ID)
    /**
     * Starts empty, so getCount is 0 until the first successful load, and each load replaces the
     * whole list.
     */
    private var meals: List<DetailModel> = emptyList()

    private val repository: MealRepository by inject()

    override fun onCreate() {
        // nothing
    }

    private fun loadMeals() {
        // runBlocking holds the calling thread until the IO child finishes, so meals is set before
        // onDataSetChanged returns. An exception in the child propagates out of runBlocking to the
        // runCatching in onDataSetChanged.
        runBlocking {
            // load the meals off the main thread
            launch(Dispatchers.IO) {
                // load canteen name from shared preferences
                val prefs = PreferenceManager.getDefaultSharedPreferences(context)
                // The key is keyPrefix plus the widget id, the same form MpAppWidgetConfigActivity
                // writes, and a missing value becomes an empty string.
                val storedCanteenName = prefs.getString(
                    MpAppWidgetProvider.Companion.keyPrefix + widgetId, ""
                )?: ""

                // An empty or whitespace-only name aborts the load before the repository is
                // called, so meals keeps its previous contents.
                if (storedCanteenName.isBlank()) {
                    throw IllegalArgumentException("Canteen name cannot be blank!")
                }

                // Select the current day by default
                val today = WeekCalendar.today()

                // load the meals from repository
                meals =  repository.loadMeals(
                    canteenName = storedCanteenName,
                    today
                )
                Logger.d("MpRemoteViewsFactory: Data loaded")
            }
        }

    }

    override fun onDataSetChanged() {
        // A failed load (no stored canteen, no connection) keeps the last list and does not crash
        // the widget host's call.
        runCatching { loadMeals() }.onFailure { Logger.e(it) }
    }

    override fun onDestroy() {
        // nothing
    }

    override fun getCount(): Int = meals.size

    private fun bindClickIntent(
        meal: DetailModel, views: RemoteViews
    ) {
        // bundle the meal id for the click fill-in intent
        val fillInIntent = Bundle()
        fillInIntent.putString("MEAL_ID", meal.id)
        // The host merges this fill-in intent into the list's pending-intent template, so a tap on
        // the row carries MEAL_ID.
        views.setOnClickFillInIntent(R.id.mp_widget_list_view_item_meal,
            Intent().let {
                it.putExtras(fillInIntent)
            })
    }

    private fun bindMealViews(meal: DetailModel, views: RemoteViews) {
        // Each row starts with the label, price and image visible, and the checks below hide only
        // what this meal lacks.
        views.setViewVisibility(R.id.mp_widget_list_view_item_image_label, View.VISIBLE)
        views.setViewVisibility(R.id.mp_widget_list_view_item_checkbox, View.VISIBLE)
        views.setViewVisibility(R.id.mp_widget_list_view_item_image, View.VISIBLE)

        views.setTextViewText(R.id.mp_widget_list_view_item_title, meal.name)

        // Hide label if meal info is not shown either
        if (meal.category != null && meal.category.isNotBlank()) {
            views.setTextViewText(R.id.mp_widget_list_view_item_image_label, meal.category)
        } else {
            views.setViewVisibility(R.id.mp_widget_list_view_item_image_label, View.GONE)
        }

        // Hide checkbox for price label if no price info is available
        if (!meal.price.text.isNullOrBlank()) {
            views.setTextViewText(R.id.mp_widget_list_view_item_checkbox, meal.price.text)
        } else {
            views.setViewVisibility(R.id.mp_widget_list_view_item_checkbox, View.GONE)
        }

        // load the meal image synchronously
        if (meal.imageUrl != null && meal.imageUrl.isNotBlank()) {
            try {
                // submit().get() blocks until Glide delivers the bitmap or fails. Any failure,
                // such as an unreachable URL, lands in the catch, which hides the image instead of
                // failing the whole row.
                val image = Glide.with(context)
                    .asBitmap()
                    .load(meal.imageUrl)
                    .submit()
                    .get()
                views.setImageViewBitmap(R.id.mp_widget_list_view_item_image, image)
            } catch (exception: Exception) {
                // Hide image if no image is available
                views.setViewVisibility(R.id.mp_widget_list_view_item_image, View.GONE)
                Logger.e(exception)
            }
        } else {
            views.setViewVisibility(R.id.mp_widget_list_view_item_image, View.GONE)
        }
    }

    override fun getViewAt(position: Int): RemoteViews {
        Logger.d("MpRemoteViewsFactory: Get View at $position")
        // Handles a position past the current list, for example position 5 when only 5 meals are
        // loaded, by returning the loading layout instead of throwing.
        if (position >= meals.size) {
            Logger.e(IndexOutOfBoundsException("MpRemoteViewsFactory: There's no position $position in widget meals for id $widgetId on date ${WeekCalendar.today()}"))
            return RemoteViews(context.packageName, R.layout.mp_widget_list_view_loading)
        }

        val meal = meals[position]
        val views = RemoteViews(
            context.packageName,
            R.layout.mp_widget_list_view_item
        )

        bindMealViews(meal, views)
        bindClickIntent(meal, views)

        return views
    }

    /**
     * Returning null lets the host show its default loading view.
     */
    override fun getLoadingView(): RemoteViews? = null

    override fun getViewTypeCount(): Int = 1

    /**
     * Ids are the positions themselves, so row 3 has id 3 on every reload.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun hasStableIds(): Boolean = true
}
