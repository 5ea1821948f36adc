/*
 * Serves a list of fragments to a ViewPager, returning the fragment at each position and the list
 * size as the page count.
 */
package com.ralvadex.personalcenter.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    /**
     * This does not notify the adapter, and getCount reads the list with no null check. It must
     * therefore be called before the pager asks for pages.
     */
    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    public MyPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Leaving out the super call skips FragmentPagerAdapter's own handling of the page's fragment.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are kept instead of being destroyed
    }
}
