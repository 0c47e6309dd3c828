/*
 * Hosts MealListPagerFragment in a plain AppCompatActivity and checks its tabs and pager against
 * WeekCalendar. dates holds the fourteen days the fragment is expected to page through, and today
 * is the current day's index in that list. A second test taps the already selected tab, which
 * opens a date picker, and checks that the picked date moves the pager.
 */
package com.ixlero.mensaplus.ui.main

import android.app.DatePickerDialog
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import app.calendar.WeekCalendar
import com.google.android.material.tabs.TabLayout
import com.ixlero.mensaplus.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MealListPagerFragmentTest {
    private val dates = WeekCalendar.INSTANCE.currentAndNextWeeks()
    /**
     * indexOf gives -1 if today were not among the two weeks, which would make every position
     * assertion fail.
     */
    private val today = dates.indexOf(WeekCalendar.today())

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun open(): MealListPagerFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = MealListPagerFragment()
        // commitNow attaches the fragment synchronously; the idle then runs the work the pager and
        // tab layout posted.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun showsTwoWeeksOfTabsAndOpensOnToday() {
        val fragment = open()
        val tabs = fragment.requireView().findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(14, tabs.tabCount)
        assertEquals(today, fragment.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem)
        assertEquals(today, tabs.selectedTabPosition)
        assertEquals(true, tabs.getTabAt(today)!!.text!!.endsWith("(today)"))
        // The modulo wraps to the first tab when today is the last one, e.g. today 13 checks tab
        // 0.
        assertEquals(false, tabs.getTabAt((today + 1) % 14)!!.text!!.contains("today"))
    }

    @Test
    fun tappingTheShownTabOffersTheDatesAndScrollsToThePickedOne() {
        val fragment = open()
        // The tab at today is already selected, so select() counts as a reselect, and that is what
        // opens the dialog.
        fragment.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(today)!!.select()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The latest date the picker offers is the last of the fourteen, dates[13].
        assertEquals(app.calendar.DateFormats.toEpochMillis(dates[13]), picker.datePicker.maxDate)

        // DatePicker months count from zero, so monthValue is lowered by one before it is passed
        // on.
        fragment.onDateSet(picker.datePicker, dates[13].year, dates[13].monthValue - 1, dates[13].dayOfMonth)
        assertEquals(13, fragment.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem)
    }
}
