/*
 * Supplies the two pages of a tab pager, both built by StatusFragmentFactory: position 1 gets the
 * download filter and any other position gets the cache filter, and getPageTitle names the same
 * positions. The tab key given at construction is passed to the factory when it is Status; for any
 * other key the literal Status is passed instead.
 */
package com.meldavel.files_cleaner.tabs;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class TabPagerAdapter extends FragmentStatePagerAdapter {

    private String cacheFilter;
    private String downloadFilter;
    private String tabKey;

    TabPagerAdapter(FragmentManager fm, String key, String cacheFilter, String downloadFilter) {
        super(fm);
        this.tabKey = key;
        this.cacheFilter = cacheFilter;
        this.downloadFilter = downloadFilter;
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
        // Switching on a String throws NullPointerException if tabKey is null.
        switch (tabKey) {
            case "Status":
                return StatusFragmentFactory.newInstance(tabKey, position == 1 ? downloadFilter : cacheFilter);
        }
        return StatusFragmentFactory.newInstance("Status", position == 1 ? downloadFilter : cacheFilter);
    }

    @Override
    public int getCount() {
        // Fixed at two, matching the two titled positions.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles must stay in step with the position mapping in getItem(); out-of-range positions get an
        // empty title.
        switch (position) {
            case 0:
                return "Cache Files";
            case 1:
                return "Download Files";
            default:
                return "";
        }
    }
}
