/*
 * A fragment pager adapter over a fixed list of fragments, where each page is the fragment at the
 * same index and the page count is the list size.
 */
package com.ralvadex.msgcenter.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MsgTabAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public MsgTabAdapter(FragmentManager fm, List<Fragment> fragments) {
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
}
