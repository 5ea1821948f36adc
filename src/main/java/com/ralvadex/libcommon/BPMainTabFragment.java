package com.ralvadex.libcommon;

import android.support.v4.app.Fragment;

import com.ralvadex.libcommon.tools.HomeTabIndex;

/**
 * A tab container that is its own tab fragment. Home tab selection is ignored.
 */
public class BPMainTabFragment extends BPBaseFragment implements HomeTabContainer {

    @Override
    public Fragment getTabFragment() {
        return getMainTab();
    }

    @Override
    public void onHomeTabSelected(HomeTabIndex homeTabIndex) {

    }

    public BPMainTabFragment getMainTab() {
        return this;
    }
}
