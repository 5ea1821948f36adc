/*
 * Serves a replaceable list of fragments as ViewPager tabs. setFragments swaps the list, clears
 * the loaded flag on every BaseTabFragment in it, and notifies the pager. Item ids come from
 * fragment hash codes, and every position is reported as stale, so a new list replaces the old
 * pages rather than reusing cached fragments.
 */
package com.ralvadex.personalcenter.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.personalcenter.fragemnt.BaseTabFragment;

import java.util.ArrayList;

public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Null after the one-argument constructor, so setFragments must run before the pager asks for
     * the count or an item.
     */
    protected ArrayList<Fragment> fragments;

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
            // Only BaseTabFragment has the loaded flag; other fragment types are left as they are.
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
        if (CollectionUtils.isEmpty(fragments)) {
            return -1;
        }
        // FragmentPagerAdapter finds cached fragments by this id, so a new fragment instance at
        // the same position gets a new id and is not mixed up with the old one.
        return fragments.get(position).hashCode();
    }
    
    @Override
    public int getItemPosition(Object object) {
        // On notifyDataSetChanged, every page is treated as gone and rebuilt from the current
        // list.
        return POSITION_NONE;
    }
}
