/*
 * Serves a list of BaseLazyFragment pages to a ViewPager through FragmentStatePagerAdapter. That
 * adapter can destroy pages that leave the window and later restore their saved state. Page order
 * and count follow the list given to the constructor, which must not be null.
 */
package com.ralvadex.carmodel.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ralvadex.carmodel.common.BaseLazyFragment;

import java.util.List;

public class HomeFragmentViewPagerAdapter extends FragmentStatePagerAdapter {
    private List<BaseLazyFragment> fragments;

    public HomeFragmentViewPagerAdapter(FragmentManager fm, List<BaseLazyFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the instance already in the list instead of building a new page.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
