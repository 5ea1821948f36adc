package com.ralvadex.carmodel.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class CarComparePagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public CarComparePagerAdapter(FragmentManager fm, List<Fragment>
            fragments) {
        super(fm);
        this.fragments = fragments;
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
     * Swaps the list and signals the change. FragmentPagerAdapter reuses the fragments it
     * already created for each position, so getItem is asked only for positions not yet created.
     */
    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

}
