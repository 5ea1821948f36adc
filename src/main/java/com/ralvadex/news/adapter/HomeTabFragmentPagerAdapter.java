/*
 * Pages the fragments held by a list of HomeTabWrapper objects in a ViewPager. setTabs swaps the
 * list, clears the loaded flag of each BaseTabFragment in it and notifies. Because getItemPosition
 * returns POSITION_NONE, that notify makes the ViewPager drop and re-request every page. getItemId
 * keys each page by its wrapper's hashCode, so FragmentPagerAdapter matches fragments to wrappers
 * rather than to indexes.
 */
package com.ralvadex.news.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.news.base.BaseTabFragment;
import com.ralvadex.news.model.HomeTabWrapper;

import java.util.ArrayList;

public class HomeTabFragmentPagerAdapter extends FragmentPagerAdapter {

    protected ArrayList<HomeTabWrapper> tabs = new ArrayList<>();

    public HomeTabFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public HomeTabFragmentPagerAdapter(FragmentManager fm, ArrayList<HomeTabWrapper> tabs) {
        super(fm);
        this.tabs = tabs;
    }

    public void setTabs(ArrayList<HomeTabWrapper> tabs) {
        this.tabs = tabs;
        for (int i = 0; i < this.tabs.size(); i++) {
            Fragment newsListFragment = this.tabs.get(i).getFragment();
            if(newsListFragment instanceof BaseTabFragment) {
                ((BaseTabFragment) newsListFragment).loaded = false;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        return tabs.get(position).getFragment();
    }

    @Override
    public long getItemId(int position) {
        // Returns -1 for an empty list; otherwise the position must be in range or tabs.get
        // throws.
        if (CollectionUtils.isEmpty(tabs)) return -1;
        return tabs.get(position).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

}
