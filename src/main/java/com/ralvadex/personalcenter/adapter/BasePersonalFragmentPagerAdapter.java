/*
 * Serves a list of fragments to a ViewPager through FragmentPagerAdapter. The list comes from the
 * constructor or from setFragments, and a null or empty list reports zero pages.
 */
package com.ralvadex.personalcenter.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentManager;

import com.ralvadex.carmodel.adapter.CollectionUtils;

import java.util.List;

public class BasePersonalFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public BasePersonalFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    /**
     * Leaves the list null, so the pager has no pages until setFragments supplies one.
     */
    public BasePersonalFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return CollectionUtils.isEmpty(fragments) ? 0 : fragments.size();
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
