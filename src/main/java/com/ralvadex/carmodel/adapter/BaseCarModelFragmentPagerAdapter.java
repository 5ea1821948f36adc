/*
 * Feeds a ViewPager from a list of BaseCarModelFragment instances. Item ids come from each
 * fragment's identity rather than its index. getItemPosition returns a fragment's current index,
 * or POSITION_NONE when it is gone, so after setFragments and notifyDataSetChanged the pager keeps
 * the fragments that remain and drops the rest.
 */
package com.ralvadex.carmodel.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralvadex.carmodel.common.BaseCarModelFragment;

import java.util.List;

/**
 * Pager adapter for car model fragments
 */

public class BaseCarModelFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<BaseCarModelFragment> fragments;
    private String[] titles;

    public BaseCarModelFragmentPagerAdapter(FragmentManager fm, List<BaseCarModelFragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    public BaseCarModelFragmentPagerAdapter(FragmentManager fm, List<BaseCarModelFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter finds an already added fragment by this id, so the identity hash
        // ties the lookup to the instance even after it moves to another index.
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        int index = fragments == null ? -1 : fragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    /**
     * Only swaps the reference; the pager re-reads count and positions after notifyDataSetChanged
     * is called.
     */
    public void setFragments(List<BaseCarModelFragment> fragments) {
        this.fragments = fragments;
    }
}
