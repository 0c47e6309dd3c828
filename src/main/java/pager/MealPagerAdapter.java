/*
 * Gives a ViewPager2 one meal list page per date. The page count is the length of the dates array,
 * and page i is a new MealListFragment for dates[i]. The titles list is only stored and handed
 * back, so callers must keep it in the same order and length as the dates.
 */
package pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.meal.list.MealListFragment;

import java.time.LocalDate;
import java.util.List;

/** One MealListFragment page per date, with the tab titles in the same order. */
public final class MealPagerAdapter extends FragmentStateAdapter {
    private final List<String> titles;
    private final LocalDate[] dates;

    public MealPagerAdapter(Fragment fragment, List<String> titles, LocalDate[] dates) {
        super(fragment);
        this.titles = titles;
        this.dates = dates;
    }

    public List<String> getTitles() {
        return titles;
    }

    @Override
    public int getItemCount() {
        return dates.length;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return MealListFragment.Companion.newInstance(dates[position]);
    }
}
