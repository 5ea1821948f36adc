/*
 * Lets a home tab be told when it is chosen and supply its fragment.
 */
package com.ralvadex.libcommon;

import android.support.v4.app.Fragment;

import com.ralvadex.libcommon.tools.HomeTabIndex;

/**
 * 主Tab容器
 */

public interface HomeTabContainer<T extends Fragment> {

    void onHomeTabSelected(HomeTabIndex homeTabIndex);

    T getTabFragment();

}
