/*
 * Supplies a ViewPager with fragments taken by position from a caller-owned list, which is held by
 * reference and not copied.
 */
package com.ralvadex.personalcenter.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.personalcenter.base.BasePersonCenterFragment;

import java.util.List;

public class CollectionPagerAdapter extends FragmentStatePagerAdapter {

    private final List<BasePersonCenterFragment> fragments;

    public CollectionPagerAdapter(FragmentManager fm,List<BasePersonCenterFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every page count as changed on notifyDataSetChanged, so the pager
        // drops and recreates its fragments after the list changes.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A list that CollectionUtils.isEmpty reports as empty gives zero pages.
        return CollectionUtils.isEmpty(fragments) ? 0 : fragments.size();
    }
}
