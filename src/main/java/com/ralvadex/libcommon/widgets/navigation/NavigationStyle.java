package com.ralvadex.libcommon.widgets.navigation;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page header contract. createView builds the view, and the builder methods return the same style
 * for chaining. A style without a matching element accepts the call and does nothing.
 */
public interface NavigationStyle {
    View createView(Context context);

    NavigationStyle attachBottomView(View view);

    NavigationStyle setOffsetListener(OffsetListener offsetListener);

    NavigationStyle setTabSelectListener(OnTabSelectedListener onTabSelectedListener);

    /**
     * Implementations may limit the count; TabTitlePageStyle rejects more than three.
     */
    NavigationStyle setTabs(String... titles);

    NavigationStyle setScrollable(boolean scrollable);

    NavigationStyle addTab(String leftText, int iconRes);

    NavigationStyle setTabClickListener(View.OnClickListener tabClickListener);

    NavigationStyle hideNavigation();

    NavigationStyle showNavigation();

    NavigationStyle setTabBackgroundRes(@DrawableRes int backgroundRes);

    NavigationStyle setNavigationClickListener(View.OnClickListener navigationClickListener);

    NavigationStyle setTabTextColor(int tabTextColor);

    NavigationStyle setTabIndicatorHeight(@DrawableRes int backgroundRes);

    NavigationStyle setTabTextSize(int tabTextSize);

    NavigationStyle setRightClickListener(View.OnClickListener rightClickListener);

    NavigationStyle setTitleRes(@DrawableRes int titleRes);

    NavigationStyle setTabIndicatorRes(int tabIndicatorRes);

    NavigationStyle setTabLongClickListener(View.OnClickListener tabLongClickListener);

    NavigationStyle setSubtitle(String subtitle);

    NavigationStyle setLeftClickListener(View.OnClickListener leftClickListener);

    NavigationStyle setTabSelectedColor(int tabSelectedColor);

    NavigationStyle setLeftButtonRes(int leftButtonRes);

    /**
     * Releases view bindings. Call it once when the page is destroyed; after that, view-touching
     * calls either do nothing or fail.
     */
    void unbind();

    void selectTab(int position);

    NavigationStyle applyDarkStyle();

    void setNavigationEnabled(boolean visible);

    NavigationStyle setToolbarColor(int color);

    NavigationStyle setTabColors(int... colors);

    NavigationStyle setViewPager2(ViewPager viewPager);

    String getTitle();

    NavigationStyle setTitle(String title);

    NavigationStyle setTitleVisible(boolean visible);
}
