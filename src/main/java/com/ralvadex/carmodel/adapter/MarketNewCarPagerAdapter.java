/*
 * Feeds a LazyFragmentPagerAdapter from a list of fragments built up front: createItem hands back
 * the fragment already at the requested position instead of making a new one. setFragments swaps
 * the list without notifying, so a caller must refresh the pager after replacing it.
 */
package com.ralvadex.carmodel.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.libcommon.widgets.lazyviewpager.LazyFragmentPagerAdapter;

import java.util.List;

public class MarketNewCarPagerAdapter extends LazyFragmentPagerAdapter {

    private List<BaseCarModelFragment> fragments;

    public MarketNewCarPagerAdapter(FragmentManager fm, List<BaseCarModelFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    protected Fragment createItemView(ViewGroup container, int position) {
        return fragments.get(position);
    }

    public void setFragments(List<BaseCarModelFragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public Object createItem(ViewGroup container, int position) {
        return createItemView(container, position);
    }
}
