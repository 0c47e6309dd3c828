/*
 * Shows meals in a swipeable pager with one page and one tab per date from WeekCalendar's current
 * and next weeks, each tab labelled from its date. The date array is fetched again wherever a page
 * position must be mapped to a date, for tab titles, the date picker and date selection, so all of
 * these rely on it coming back in the same order. The page index starts from today, is updated by
 * a page change callback and is saved in the instance state. On view creation the pager is built
 * first and then moved to the restored or initial index. Tapping the already selected tab opens a
 * date picker bounded to the range, and a chosen date scrolls the pager to its page.
 */
package com.ixlero.mensaplus.ui.main;

import databinding.FragmentMealListPagerBinding;

import pager.MealPagerAdapter;

import app.calendar.DateFormats;
import app.calendar.WeekCalendar;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.ixlero.mensaplus.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.time.LocalDate;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.List;

import kotlin.ranges.RangesKt;

import kotlin.reflect.KProperty;

import common.ViewBindingKt;
import common.ViewBindingProperty;

import kotlin.collections.ArraysKt;

public final class MealListPagerFragment extends Fragment implements DatePickerDialog.OnDateSetListener {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * Read only through getBinding, which passes the matching property from bindingDelegates.
     */
    private final ViewBindingProperty binding$delegate;
    private MealPagerAdapter mMealPagerAdapter;
    private final ViewPager2.OnPageChangeCallback pageChangeCallback;
    /**
     * Position of the page last selected in the pager, seeded from today's date, restored in
     * onViewCreated and written to the saved state.
     */
    private int currentPageIndex;

    /**
     * Property reference handed to the binding delegate as the property being read.
     */
    static final KProperty[] bindingDelegates = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(MealListPagerFragment.class, "binding", "getBinding()Lcom/ixlero/mensaplus/databinding/FragmentMealListPagerBinding;", 0))
    };

    private final FragmentMealListPagerBinding getBinding() {
        return (FragmentMealListPagerBinding) this.binding$delegate.getValue(this, bindingDelegates[0]);
    }

    public MealListPagerFragment() {
        super();

        // 初始化用今天对齐
        WeekCalendar calendar = WeekCalendar.INSTANCE;
        LocalDate today = calendar.today();
        // The start page is the index WeekCalendar computes for today; a value beyond the pager's
        // range is clamped later by scrollToPage.
        this.currentPageIndex = calendar.dayOfWeekIndex(today);

        this.binding$delegate = ViewBindingKt.viewBinding(this, BindingFactory.INSTANCE);

        // Initialize the page change callback
        this.pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            // Keeps currentPageIndex in step with the page the user swipes or scrolls to, so
            // onSaveInstanceState stores the page actually shown.
            @Override
            public void onPageSelected(int position) {
                updateCurrentPage(position);
            }
        };
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onPrepareOptionsMenu below to be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is passed only for layout parameters; attaching the view is left to the
        // fragment manager.
        return inflater.inflate(R.layout.fragment_meal_list_pager, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Setup the view pager with the adapter
        setupPager();

        // 恢复
        if (savedInstanceState != null) {
            // A saved index from a previous instance replaces the today-based one; if the key is
            // absent the current value is kept as the default.
            currentPageIndex = savedInstanceState.getInt("currentPageIndex", currentPageIndex);
        }

        // Set initial page for pager
        scrollToPage(currentPageIndex, false); // Smooth scroll false initially

        // The tab strip is positioned separately so its indicator matches the page even when the
        // tab layout has not been measured yet.
        selectTabWhenLaidOut(currentPageIndex);
    }

    /**
     * Sets the tab strip's scroll position to tabIndex with no offset, right away if the tabs are
     * laid out and otherwise after their next layout, when tab positions are known.
     */
    private final void selectTabWhenLaidOut(int tabIndex) {
        TabLayout tabLayout = getBinding().tabLayout;
        // Check if the TabLayout has already been laid out
        if (!tabLayout.isLaidOut() || tabLayout.isLayoutRequested()) {
            // If not laid out yet, add a listener to run code after layout is complete
            tabLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Remove the listener to avoid repeated calls if the layout changes again later
                    v.removeOnLayoutChangeListener(this);

                    getBinding().tabLayout.setScrollPosition(tabIndex, 0f, false, false);
                }
            });
        } else {
            getBinding().tabLayout.setScrollPosition(tabIndex, 0f, false, false);
            // If already laid out, call immediately
        }
    }
    /**
     * Maps a date to its page by its position in the date array; a date not in the array gives
     * index -1, which scrollToPage clamps to 0, the first page.
     */
    private final void selectDate(LocalDate date) {
        LocalDate[] relevantDates = WeekCalendar.INSTANCE.currentAndNextWeeks();
        scrollToPage(ArraysKt.indexOf(relevantDates, date), true);
    }

    /**
     * Moves the pager to position clamped to the adapter's range, e.g. with 14 pages a position of
     * 20 becomes 13 and -1 becomes 0. Does nothing when the adapter has no pages, and throws if
     * called before setupPager has created the adapter.
     */
    private final void scrollToPage(int position, boolean smooth) {
        MealPagerAdapter adapter = this.mMealPagerAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMealPagerAdapter");
        }

        int count = adapter.getItemCount();
        if (count == 0) {
            return;
        }

        int target = RangesKt.coerceIn(position, 0, count - 1);
        this.getBinding().viewPager.setCurrentItem(target, smooth);
    }

    private final void setupPager() {
        LocalDate[] relevantDates = WeekCalendar.INSTANCE.currentAndNextWeeks();
        // Builds one label per date in array order, so titles.get(i) labels the page for
        // relevantDates[i].
        List<String> titles = new ArrayList<>(relevantDates.length);

        for (LocalDate date : relevantDates) {
            String label = DateFormats.formatDateLabel(date, this.requireContext());
            titles.add(label);
        }

        // The adapter gets both titles and dates; configureTab reads the titles back from it.
        this.mMealPagerAdapter = new MealPagerAdapter(this, titles, relevantDates);

        this.getBinding().viewPager.setAdapter(this.mMealPagerAdapter);

        // This callback is what keeps currentPageIndex updated as pages change.
        this.getBinding().viewPager.registerOnPageChangeCallback(this.pageChangeCallback);

        // Creates one tab per adapter page and keeps tab and pager selection in sync both ways;
        // each tab's text is set by configureTab.
        new TabLayoutMediator(
                this.getBinding().tabLayout,
                this.getBinding().viewPager,
                (tab, position) -> {
                    configureTab(this, tab, position);
                }
        ).attach();

        // Only tapping the selected tab again opens the picker; swipes and scrolls, which select
        // tabs too, do not.
        this.getBinding().tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // 在这里弹出日期选择器
                showDatePickerFor(MealListPagerFragment.this);
            }
        });
    }

    private void updateCurrentPage(int pageIndex) {
            this.currentPageIndex = pageIndex;
    }

    // 抽出用于lambda
    private static final void configureTab(MealListPagerFragment fragment, TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(tab, "tab");
        MealPagerAdapter adapter = fragment.mMealPagerAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMealPagerAdapter");
        }

        // The position is a page position, so the titles list needs at least as many entries as
        // the adapter has pages.
        CharSequence title = (CharSequence) adapter.getTitles().get(position);
        tab.setText(title);
    }

    // 弹出日期选择器
    private static void showDatePickerFor(MealListPagerFragment fragment) {
        fragment.showDatePicker();
    }

    /**
     * Opens a date picker preset to the date of the visible page and bounded by the first and last
     * of the current dates.
     */
    private final void showDatePicker() {
        LocalDate[] relevantDates = WeekCalendar.INSTANCE.currentAndNextWeeks();
        // Looks up the date by pager position, relying on the array having the same order and
        // length as the adapter's pages.
        LocalDate currentDate = relevantDates[this.getBinding().viewPager.getCurrentItem()];
        // DatePickerDialog counts months from zero, so a date in March is passed as month 2;
        // onDateSet adds the one back.
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                this.requireContext(),
                this,
                currentDate.getYear(),
                currentDate.getMonthValue() - 1,
                currentDate.getDayOfMonth()
        );
        // Limits the picker to the pager's date range; a date inside the bounds but absent from
        // the array still lands on the first page through selectDate.
        datePickerDialog.getDatePicker().setMinDate(DateFormats.toEpochMillis(ArraysKt.first(relevantDates)));
        datePickerDialog.getDatePicker().setMaxDate(DateFormats.toEpochMillis(ArraysKt.last(relevantDates)));

        datePickerDialog.show();
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // Converts the picker's zero-based month back to one-based, e.g. month 2 becomes 3 for
        // March, before looking up the page, and scrolls there smoothly.
        selectDate(WeekCalendar.INSTANCE.dateOf(year, month + 1, dayOfMonth));
    }

    /**
     * Turns the switch in the menu item's action view off if it is checked.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        super.onPrepareOptionsMenu(menu);

        // Access the SwitchCompat within the MenuItem's action view
        View actionView = menu.findItem(R.id.action_climate).getActionView();
        // The menu must hold action_climate with an action view containing switch_item;
        // checkNotNull throws if the action view is missing.
        Intrinsics.checkNotNull(actionView);
        SwitchCompat climateSwitch = (SwitchCompat) actionView.findViewById(R.id.switch_item);

        if (climateSwitch.isChecked()) {
            climateSwitch.setChecked(false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 保存当前显示的页码
        super.onSaveInstanceState(outState);
        // Stores the index kept by the page change callback, read back in onViewCreated.
        outState.putInt("currentPageIndex", this.currentPageIndex);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
