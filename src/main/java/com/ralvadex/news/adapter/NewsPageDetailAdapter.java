/*
 * Supplies a ViewPager with detail fragments by position from a list that setFragments can replace
 * wholesale, refreshing the pages each time.
 */
package com.ralvadex.news.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralvadex.news.fragment.NewsDetailFragment;

import java.util.ArrayList;

public class NewsPageDetailAdapter extends FragmentPagerAdapter {
    /**
     * The constructor replaces this empty list with its argument; getCount calls size on it, so it
     * must never be null.
     */
    private ArrayList<NewsDetailFragment> fragments = new ArrayList<>();

    public NewsPageDetailAdapter(FragmentManager fm, ArrayList<NewsDetailFragment> fragments) {
        super(fm);
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    public void setFragments(ArrayList<NewsDetailFragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override public int getCount() {
        return fragments.size();
    }
}
