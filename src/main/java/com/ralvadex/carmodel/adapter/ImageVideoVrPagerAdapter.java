/*
 * Serves a list of BaseCarModelFragment pages to a ViewPager through FragmentPagerAdapter. That
 * adapter keeps created fragments in the FragmentManager rather than destroying them when they
 * leave the screen. The page count follows the current list, which must not be null.
 */
package com.ralvadex.carmodel.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralvadex.carmodel.common.BaseCarModelFragment;

import java.util.List;

public class ImageVideoVrPagerAdapter extends FragmentPagerAdapter {

    private List<BaseCarModelFragment> fragments;

    public ImageVideoVrPagerAdapter(FragmentManager fm, List<BaseCarModelFragment> datas) {
        super(fm);
        this.fragments = datas;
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
     * Swaps the list without notifying. FragmentPagerAdapter finds pages it has already created by
     * their position in the FragmentManager, so getItem is not called again for those positions.
     */
    public void setFragments(List<BaseCarModelFragment> fragments) {
        this.fragments = fragments;
    }
}
