/*
 * Keeps the tab layout's listener behaviour, so that picking a tab still moves the pager. It then
 * records the chosen position on the activity and rebuilds the activity's options menu, so that
 * the menu matches the new tab.
 */
package core;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanvedor.gallery.MediaGalleryActivity;

/** Follows the selected tab, whose kind decides whether the search item shows. */
public class TabSelectListener extends TabLayout.ViewPagerOnTabSelectedListener {

    private final MediaGalleryActivity activity;

    public TabSelectListener(MediaGalleryActivity activity, ViewPager pager) {
        super(pager);
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The super call switches the pager's page; without it, the tab would be highlighted but
        // the page would stay the same.
        super.onTabSelected(tab);
        activity.selectedTabPosition = tab.getPosition();
        activity.invalidateOptionsMenu();
    }
}
