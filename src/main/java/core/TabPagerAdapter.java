/*
 * Serves the gallery's tabs to a ViewPager from two parallel public lists: the fragments and their
 * titles, indexed by the same position. Callers must add to both lists in step, since getItem and
 * getPageTitle read them with the same index.
 */
package core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** The gallery's tabs: one fragment and title each, in pager order. */
public class TabPagerAdapter extends FragmentPagerAdapter {
    /**
     * The pager's page count comes from this list alone, so a title list that is shorter than this
     * list fails when a title is read.
     */
    public final List<Fragment> mFragments = new ArrayList<>();
    public final List<String> mFragmentTitles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitles.get(position);
    }
}
