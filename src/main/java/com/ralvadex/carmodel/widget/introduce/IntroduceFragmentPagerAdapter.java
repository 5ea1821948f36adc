/*
 * Supplies a ViewPager with one Fragment per IntroduceTab, taking the fragment from the tab at
 * each position; the tab list is kept by reference and can be replaced through setItems.
 */
package com.ralvadex.carmodel.widget.introduce;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class IntroduceFragmentPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;
    private List<IntroduceTab> items;

    public IntroduceFragmentPagerAdapter(FragmentManager fm, List<IntroduceTab> introduceTabs) {
        super(fm);
        this.items = introduceTabs;
    }


    @Override
    public Fragment getItem(int position) {
        return this.items.get(position).getFragment();
    }

    @Override
    public int getCount() {
        // A null tab list gives zero pages instead of failing.
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    public void setItems(List<IntroduceTab> items) {
        this.items = items;
    }
}
