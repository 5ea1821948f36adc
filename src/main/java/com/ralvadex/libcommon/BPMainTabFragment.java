package com.ralvadex.libcommon;

import android.support.v4.app.Fragment;

import com.ralvadex.libcommon.tools.HomeTabIndex;

/**
 * A tab container that is its own tab fragment. When its home tab is chosen it takes the tab index
 * through setHomeTabIndex, which subclasses hear in onTabIndexChanged, and hears onSelected (the
 * first choice since it was last hidden) or onReSelected (chosen again while shown); hidden by the
 * home shell for another tab, it hears onUnselected.
 */
public class BPMainTabFragment extends BPBaseFragment implements HomeTabContainer {

    @Override
    public Fragment getTabFragment() {
        return getMainTab();
    }

    @Override
    public void onHomeTabSelected(HomeTabIndex homeTabIndex) {
        boolean again = homeTabShown;
        homeTabShown = true;
        setHomeTabIndex(homeTabIndex);
        if (again) {
            onReSelected();
        } else {
            onSelected();
        }
    }

    /** Whether this is the home tab in front (chosen and not hidden since). */
    private boolean homeTabShown;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden && homeTabShown) {
            homeTabShown = false;
            onUnselected();
        }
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
