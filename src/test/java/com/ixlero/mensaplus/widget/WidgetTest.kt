package com.ixlero.mensaplus.widget

import android.app.Activity
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Typeface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.RemoteViews
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.canteen.CanteenModel
import app.canteen.picker.CanteenPickerAdapter
import app.canteen.picker.CanteenPickerViewData
import app.data.CanteenRepository
import canteen.Meal
import com.ixlero.mensaplus.R
import com.ixlero.mensaplus.data.room.MpDatabase
import com.ixlero.mensaplus.ui.mealdetail.MealDetailActivity
import data.remote.MealDataSource
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import menuserver.MenuServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    private val manager = AppWidgetManager.getInstance(app)
    private lateinit var server: MenuServer

    @Before
    fun setUp() {
        server = MenuServer.start(0)
        MealDataSource.setBaseUrl(app, server.baseUrl())
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /** A widget whose stored canteen is [canteenName]; returns its id. */
    private fun widgetFor(canteenName: String?): Int {
        val id = shadowOf(manager).createWidget(MpAppWidgetProvider::class.java, R.layout.widget_layout)
        if (canteenName != null) prefs.edit().putString(MpAppWidgetProvider.Companion.keyPrefix + id, canteenName).commit()
        MpAppWidgetProvider().onUpdate(app, manager, intArrayOf(id))
        return id
    }

    @Test
    fun choosingACanteenStoresItForTheWidget() {
        val id = widgetFor(null)
        val intent = Intent(app, MpAppWidgetConfigActivity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        val activity = Robolectric.buildActivity(MpAppWidgetConfigActivity::class.java, intent).setup().get()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        val adapter = activity.findViewById<RecyclerView>(R.id.canteen_list).adapter!!
        waitFor { adapter.itemCount > 1 }

        // No favourites: row 0 is the all-canteens header, row 1 the first canteen
        val holder = adapter.createViewHolder(activity.findViewById(R.id.canteen_list), adapter.getItemViewType(1))
        adapter.bindViewHolder(holder, 1)
        val name = holder.itemView.findViewById<TextView>(R.id.name_item_picker).text.toString()
        holder.itemView.performClick()

        assertEquals(name, prefs.getString("appwidget_canteen$id", null))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(id, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun reusedRowsHighlightTheCanteenChosenLast() {
        val activity = Robolectric.buildActivity(MpAppWidgetConfigActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.canteen_list)
        waitFor { list.adapter!!.itemCount > 1 }
        // an adapter of its own, which the screen's flows don't refill
        val adapter = CanteenPickerAdapter({ _: Any? -> }, { _: Any? -> })
        val canteens = runBlocking { GlobalContext.get().get<CanteenRepository>().getCanteens() }
        fun choose(canteen: CanteenModel) = adapter.setViewData(CanteenPickerViewData(null, emptyList<CanteenModel>(), "All", canteens, canteen))
        // No favourites: row 1 shows the first canteen, row 2 the second
        fun boldAt(holder: RecyclerView.ViewHolder, row: Int): Boolean {
            adapter.bindViewHolder(holder, row)
            return holder.itemView.findViewById<TextView>(R.id.name_item_picker).typeface == Typeface.DEFAULT_BOLD
        }

        choose(canteens[0])
        val holder = adapter.createViewHolder(list, 1)
        assertTrue(boldAt(holder, 1))
        choose(canteens[1])
        assertEquals(listOf(false, true), listOf(boldAt(holder, 1), boldAt(holder, 2)))
    }

    @Test
    fun updateShowsTheCanteenAndToday() {
        val view = shadowOf(manager).getViewFor(widgetFor("Mensa Nord"))
        assertEquals("Mensa Nord", view.findViewById<TextView>(R.id.appwidget_text).text.toString())
        assertEquals(LocalDate.now().toString(), view.findViewById<TextView>(R.id.appwidget_date).text.toString())
    }

    @Test
    fun factoryListsTodaysMealsAndARowOpensItsMeal() {
        // Mensa West (id 3) gets no meals from the menu server, so the stored ones stay
        val today = LocalDate.now()
        fun meal(id: String, name: String) = Meal(id, name, "3", "Mensa West", today, null, 2.5f, null, null, null, null, "Suppe", emptyList(), null, null, "{}", false)
        runBlocking { GlobalContext.get().get<MpDatabase>().menuDao().saveMenu(listOf(meal("w1", "Linsensuppe"), meal("w2", "Tomatensuppe")), "3", today) }
        val id = widgetFor("Mensa West")

        val factory = MpRemoteViewsFactory(app, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
        factory.onDataSetChanged()
        assertEquals(2, factory.count)

        val list = shadowOf(manager).getViewFor(id).findViewById<ListView>(R.id.appwidget_meal_list)
        // As the widget host shows a row: marked as a collection item, inside the list
        val row = factory.getViewAt(0).also { it.addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD) }.apply(app, list)
        val title = row.findViewById<TextView>(R.id.mp_widget_list_view_item_title).text.toString()
        list.adapter = object : BaseAdapter() {
            override fun getCount() = 1
            override fun getItem(position: Int) = row
            override fun getItemId(position: Int) = 0L
            override fun getView(position: Int, convertView: View?, parent: ViewGroup) = row
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 800)
        list.performItemClick(row, 0, 0L)

        val started = shadowOf(app).nextStartedActivity
        assertEquals(MealDetailActivity::class.java.name, started.component!!.className)
        assertEquals(if (title == "Linsensuppe") "w1" else "w2", started.getStringExtra("MEAL_ID"))
    }

    @Test
    fun refreshButtonReachesTheProvider() {
        val view = shadowOf(manager).getViewFor(widgetFor("Mensa Nord"))
        ShadowLog.clear()
        view.findViewById<View>(R.id.appwidget_refresh).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val sent = shadowOf(app).broadcastIntents.last()
        assertEquals(MpAppWidgetProvider::class.java.name, sent.component!!.className)
        assertTrue(ShadowLog.getLogs().any { it.msg == "widget refresh" })
    }

    @Test
    fun deletingAWidgetDropsItsCanteen() {
        val id = widgetFor("Mensa Nord")
        MpAppWidgetProvider().onDeleted(app, intArrayOf(id))
        assertNull(prefs.getString(MpAppWidgetProvider.Companion.keyPrefix + id, null))
    }

    @Test
    fun withoutAStoredCanteenTheListIsEmpty() {
        val factory = MpRemoteViewsFactory(app, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetFor(null)))
        factory.onDataSetChanged()
        assertEquals(0, factory.count)
    }
}
