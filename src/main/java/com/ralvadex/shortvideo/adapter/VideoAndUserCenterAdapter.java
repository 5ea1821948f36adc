/*
 * Serves a fixed list of Fragments as pager pages, returning the fragment at each index. The page
 * count is zero when CollectionUtils reports the list empty. The list is kept by reference, so its
 * order is the page order.
 */
package com.ralvadex.shortvideo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralvadex.carmodel.adapter.CollectionUtils;

import java.util.List;

public class VideoAndUserCenterAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public VideoAndUserCenterAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return CollectionUtils.isEmpty(fragments) ? 0 : fragments.size();
    }


}
