/*
 * Feeds a pager a list of fragments: each page index returns the fragment at that list position,
 * and the page count is the list size.
 */
package com.ralvadex.msgcenter.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralvadex.libcommon.BPBaseFragment;

import java.util.List;

public class ChatSharePagerAdapter extends FragmentPagerAdapter {


    private List<BPBaseFragment> fragments;

    public ChatSharePagerAdapter(FragmentManager fm, List<BPBaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager asks only for positions below getCount, so this index stays in range.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
