/*
 * Builds a plain title bar with a back button, a title, right images and right text, and no tabs.
 * createView inflates the layout and binds mNavigationView and baseAppbar through ButterKnife.
 * Most later calls go straight to mNavigationView, so createView comes first and unbind last. The
 * tab, pager, scroll, offset and bottom-view calls return the style without doing anything.
 * setRightClickListener puts one listener on both the first right image and the right text, so
 * either can act as the right button.
 */
package com.ralvadex.libcommon.widgets.navigation;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.libcommon.R;
import com.ralvadex.libcommon.tools.StringUtils;

public class TitlePageStyle implements NavigationStyle {
    @BindView(R.id.base_toolbar_navigation)
    BPNavigationView mNavigationView;
    @BindView(R.id.base_appbar)
    AppBarLayout baseAppbar;
    private Unbinder unbinder;
    private boolean darkStyleApplied;
    private View rootView;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public View createView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.common_title_navigation, null);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView; }
    @Override
    public NavigationStyle applyDarkStyle() {
        // The dark look is applied in three steps: a white title, the dark app bar background,
        // then dark right text. baseAppbar is null before createView.
        setToolbarColor(Color.WHITE);
        darkStyleApplied = true;
        baseAppbar.setBackgroundResource(R.color.common_title_bg_dark);
        mNavigationView.setRightTextDarkColor();
        return this;
    }

    @Override
    public void setNavigationEnabled(boolean visible) {
        // Shows or hides the title view's shadow.
        mNavigationView.showShadow(visible);
    }

    @Override
    public NavigationStyle setToolbarColor(int color) {
        if (mNavigationView != null) {
            mNavigationView.setCenterTitleColor(color);
        }
        return this;
    }

    @Override
    public NavigationStyle setTabColors(int... colors) {
        // This style has no tabs, so the colors are dropped.
        return this;
    }

    @Override
    public NavigationStyle setViewPager2(ViewPager viewPager) {
        // There is no tab strip here to connect a pager to.
        return this;
    }

    @Override
    public NavigationStyle setTitleVisible(boolean visible) {
        if (rootView != null) {
            // Uses GONE rather than INVISIBLE, so the hidden header gives up its space.
            if (visible) {
                rootView.setVisibility(View.VISIBLE);
            } else {
                rootView.setVisibility(View.GONE);
            }
        }
        return this;
    }

    @Override
    public void unbind() {
        // A second call throws IllegalStateException from the binding, because unbinder stays set.
        if (unbinder != null) {
            unbinder.unbind();
        }

    }

    @Override
    public NavigationStyle attachBottomView(View view) {
        // This style never adjusts a bottom view.
        return this;
    }

    @Override
    public NavigationStyle setOffsetListener(OffsetListener offsetListener) {
        return this;
    }

    /**
     * There are no tabs, so selecting one does nothing.
     */
    @Override
    public void selectTab(int position) {
    }

    @Override
    public String getTitle() {
        // Returns an empty string before createView and after unbind.
        return mNavigationView != null ? mNavigationView.getTitle() : "";
    }

    @Override
    public NavigationStyle setTitle(String title) {
        // A title that StringUtils.isEmpty accepts is ignored, and the current title stays.
        if (mNavigationView != null && !StringUtils.isEmpty(title)) {
            mNavigationView.setTitle(title);
        }
        return this;
    }

    @Override
    public NavigationStyle setTabs(String... titles) {
        return this;
    }

    @Override
    public NavigationStyle setTabSelectListener(OnTabSelectedListener onTabSelectedListener) {
        return this;
    }

    @Override
    public NavigationStyle setScrollable(boolean scrollable) {
        return this;
    }

    @Override
    public NavigationStyle addTab(String leftText, int tabIconRes) {
        // Sets the avatar text and icon on the title view.
        mNavigationView.setAvatar( leftText, tabIconRes);
        return this;
    }

    @Override
    public NavigationStyle setTabClickListener(View.OnClickListener tabClickListener) {
        mNavigationView.setAvatarClickListener( tabClickListener);
        return this;
    }

    @Override
    public NavigationStyle hideNavigation() {
        // Shows the back button; showNavigation shows the close cross instead.
        mNavigationView.showBackButton();
        return this;
    }

    @Override
    public NavigationStyle showNavigation() {
        mNavigationView.showBackCross();
        return this;
    }

    @Override
    public NavigationStyle setTabBackgroundRes(int backgroundRes) {
        // Sets the title view's left image, as setLeftButtonRes does.
        mNavigationView.setLeftImageRes( backgroundRes);
        return this;
    }

    @Override
    public NavigationStyle setNavigationClickListener(View.OnClickListener navigationClickListener) {
        mNavigationView.setLeftClickListener( navigationClickListener);
        return this;
    }

    @Override
    public NavigationStyle setTabTextColor(int tabTextColor) {
        // Passes the value to the title view's setBackgroundRes.
        mNavigationView.setBackgroundRes( tabTextColor);
        return this;
    }

    @Override
    public NavigationStyle setTabIndicatorHeight(int backgroundRes) {
        // This is the same first right image that setRightIcon sets.
        mNavigationView.setRightImage1( backgroundRes);
        return this;
    }

    @Override
    public NavigationStyle setTabTextSize(int tabTextSize) {
        // Passes the value as the visibility of the first right image.
        mNavigationView.setRightImage1Visibility( tabTextSize);
        return this;
    }

    /** The right-hand icon, the one setRightClickListener listens on. */
    @Override
    public NavigationStyle setRightIcon(int iconRes) {
        mNavigationView.setRightImage1(iconRes);
        return this;
    }

    @Override
    public NavigationStyle setRightClickListener(View.OnClickListener rightClickListener) {
        mNavigationView.setRightImage1ClickListener( rightClickListener);
        // the right-hand text (setRightText) is the right button of text-only headers
        mNavigationView.setRightTextClickListener(rightClickListener);
        return this;
    }

    @Override
    public NavigationStyle setRightTextColor(int color) {
        mNavigationView.setRightTextColor(color);
        return this;
    }

    @Override
    public NavigationStyle setRightText(String text) {
        // Makes the same view call as setSubtitle.
        mNavigationView.setRightText(text);
        return this;
    }

    @Override
    public NavigationStyle setTitleRes(int titleRes) {
        // Passes the value as the second right image.
        mNavigationView.setRightImage2( titleRes);
        return this;
    }

    @Override
    public NavigationStyle setTabIndicatorRes(int tabIndicatorRes) {
        // Passes the value as the visibility of the second right image.
        mNavigationView.setRightImage2Visibility( tabIndicatorRes);
        return this;
    }

    @Override
    public NavigationStyle setTabLongClickListener(View.OnClickListener tabLongClickListener) {
        mNavigationView.setRightImage2ClickListener( tabLongClickListener);
        return this;
    }

    @Override
    public NavigationStyle setSubtitle(String subtitle) {
        mNavigationView.setRightText( subtitle);
        return this;
    }

    @Override
    public NavigationStyle setLeftClickListener(View.OnClickListener leftClickListener) {
        mNavigationView.setLeftClickListener(leftClickListener);
        return this;
    }

    @Override
    public NavigationStyle setTabSelectedColor(int tabSelectedColor) {
        // Passes the value as the visibility of the right text.
        mNavigationView.setRightTextVisibility( tabSelectedColor);
        return this;
    }

    @Override
    public NavigationStyle setLeftButtonRes(int leftButtonRes) {
        mNavigationView.setLeftImageRes(leftButtonRes);
        return this;
    }
}
