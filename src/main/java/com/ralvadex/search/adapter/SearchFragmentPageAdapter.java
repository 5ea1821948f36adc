/*
 * Supplies one Fragment per title to a ViewPager, with fragments set through setFragments or
 * rebuilt from a saved Bundle. saveFragments stores each added fragment under "tab:" plus its
 * index, and restoreFragments reads the same keys back in index order, so both need the same
 * titles. removeAllFragments removes the tracked fragments from the FragmentManager and empties
 * the list.
 */
package com.ralvadex.search.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索的Fragment适配器
 */

public class SearchFragmentPageAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();
    private String[] titles;
    private FragmentManager fragmentManager;

    public SearchFragmentPageAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
        this.fragmentManager = fm;
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from titles, so fragments must hold at least as many entries as
        // there are titles.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }


    public void restoreFragments(Bundle bundle) {
        for (int i = 0; i < titles.length; i++) {
            Fragment fragment = fragmentManager.getFragment(bundle, getTagPrefix() + i);
            // Null and duplicate fragments are skipped, and found ones are appended in index
            // order.
            addFragment(fragment);
        }
    }

    private void addFragment(Fragment fragment) {
        if (fragment != null && !fragments.contains(fragment)) {
            fragments.add(fragment);
        }
    }

    public void saveFragments(Bundle bundle) {
        for (int i = 0; i < titles.length; i++) {
            // Skips indexes that have no fragment yet and fragments not currently added, since
            // putFragment accepts only fragments the manager holds.
            if (i < fragments.size() && getItem(i).isAdded()) {
                fragmentManager.putFragment(bundle, getTagPrefix() + i, getItem(i));
            }
        }

    }


    public void removeAllFragments() {
        if (null != fragmentManager) {
            for (Fragment f : fragments) {
                // Only fragments the manager can still find by tag are removed.
                // commitAllowingStateLoss lets the removal proceed even after state has been
                // saved.
                if (null != f && null != fragmentManager.findFragmentByTag(f.getTag())) {
                    fragmentManager.beginTransaction().remove(f).commitAllowingStateLoss();
                }
            }
        }
        fragments.clear();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            // An IllegalStateException from the superclass is caught and printed, so paging
            // continues.
            super.destroyItem(container, position, object);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * The shared key prefix must stay the same for saveFragments and restoreFragments to match.
     */
    private String getTagPrefix() {
        return "tab:";
    }
}
