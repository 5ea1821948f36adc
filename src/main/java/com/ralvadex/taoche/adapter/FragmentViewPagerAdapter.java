/*
 * Pages a given list of fragments: getItem returns the fragment at each position, and getCount
 * returns the list size. The list is kept as passed, so each position maps to the entry at that
 * index.
 */
package com.ralvadex.taoche.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralvadex.taoche.common.BaseCarModelFragment;

import java.util.List;

/**
 * One page for each fragment of the list, in list order.
 */
public class FragmentViewPagerAdapter extends FragmentPagerAdapter {

    private List<BaseCarModelFragment> fragments;

    public FragmentViewPagerAdapter(FragmentManager fm, List<BaseCarModelFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the page's fragment is not yet in the
        // FragmentManager.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
