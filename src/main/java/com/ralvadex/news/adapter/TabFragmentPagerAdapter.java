/*
 * Pages a list of fragments in a ViewPager and makes the pager rebuild every page when
 * setFragments swaps the list, instead of reusing cached pages. getItemPosition reports every page
 * as gone after a change. getItemId keys each page by its fragment's hashCode, which
 * FragmentPagerAdapter uses to tag and find fragments, so a new fragment at an old position is not
 * taken for the previous one.
 */
package com.ralvadex.news.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.news.base.BaseTabFragment;

import java.util.ArrayList;

public class TabFragmentPagerAdapter extends FragmentPagerAdapter {

    protected ArrayList<Fragment> fragments = new ArrayList<>();

    public TabFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public TabFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public void setFragments(ArrayList<Fragment> fragments) {
        this.fragments = fragments;
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = this.fragments.get(i);
            // Each BaseTabFragment in the new list gets loaded reset to false before the pager
            // refreshes.
            if (fragment instanceof BaseTabFragment) {
                ((BaseTabFragment) fragment).loaded = false;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return CollectionUtils.isEmpty(fragments) ? -1 : fragments.get(position).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


}
