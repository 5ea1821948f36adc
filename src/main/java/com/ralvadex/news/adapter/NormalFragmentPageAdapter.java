/*
 * Supplies a list of fragments to a view pager, one page per entry in list order. setFragments
 * replaces the list, refreshes the pager and returns this adapter so calls can be chained. getItem
 * throws for a position outside the list.
 */
package com.ralvadex.news.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class NormalFragmentPageAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();


    public NormalFragmentPageAdapter(FragmentManager fm) {
        super(fm);
    }

    public NormalFragmentPageAdapter setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
        return this;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
