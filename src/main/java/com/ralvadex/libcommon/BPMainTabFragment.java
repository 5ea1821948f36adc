package com.ralvadex.libcommon;

import android.support.v4.app.Fragment;

import com.ralvadex.libcommon.tools.HomeTabIndex;

/**
 * A tab container that is its own tab fragment. When its home tab is chosen it takes the tab index
 * through setHomeTabIndex, which subclasses hear in onTabIndexChanged.
 */
public class BPMainTabFragment extends BPBaseFragment implements HomeTabContainer {

    @Override
    public Fragment getTabFragment() {
        return getMainTab();
    }

    @Override
    public void onHomeTabSelected(HomeTabIndex homeTabIndex) {
        setHomeTabIndex(homeTabIndex);
    }

    public void setHomeTabIndex(HomeTabIndex homeTabIndex) {
        onTabIndexChanged(homeTabIndex);
    }

    /**
     * The home tab (or one of its sub-tabs) was chosen.
     */
    public void onTabIndexChanged(HomeTabIndex homeTabIndex) {
    }

    public BPMainTabFragment getMainTab() {
        return this;
    }
}
