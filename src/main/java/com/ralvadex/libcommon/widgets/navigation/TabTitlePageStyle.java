/*
 * Builds a title bar that carries the tabs itself in a BPTabNavigationView, and can keep a bottom
 * view's margin clear of it. createView inflates the layout and uses ButterKnife to fill
 * mNavigationView and mAppBar. Nearly every later call goes to mNavigationView, so createView must
 * come first and unbind last. attachBottomView records the view's base margin and applies base
 * plus toolbarHeight at offset 0, but only while scrollable is true. Title calls do nothing here,
 * and setTabs accepts at most three titles.
 */
package com.ralvadex.libcommon.widgets.navigation;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.libcommon.R;
import com.ralvadex.libcommon.tools.CommonUtils;

public class TabTitlePageStyle implements NavigationStyle {

    /**
     * Filled by ButterKnife.bind in createView and set back to null by unbind.
     */
    @BindView(R.id.base_toolbar_navigation)
    BPTabNavigationView mNavigationView;
    @BindView(R.id.base_appbar)
    AppBarLayout mAppBar;
    /**
     * The binding returned by ButterKnife.bind. Its unbind nulls the bound fields.
     */
    private Unbinder unbinder;
    private View bottomView;
    private boolean scrollable = true;
    private int baseBottomMargin;
    /**
     * Height added to the base margin, from dpToPxCached with 56. The collapsing style uses 44.
     */
    private int toolbarHeight = CommonUtils.dpToPxCached(56f);
    private OffsetListener offsetListener;
    private View rootView;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public View createView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.common_tab_title_navigation, null);
        // rootView must already be inflated to bind. Until this line the bound fields are null.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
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
        if (mNavigationView != null) {
            // Colors go to the tab layout inside the title view.
            mNavigationView.getTabLayout().setColors(colors);
        }
        return this;
    }

    @Override
    public NavigationStyle setViewPager2(ViewPager viewPager) {
        if (mNavigationView != null) {
            // The pager is attached to the tab layout inside the title view, or ignored before
            // createView.
            mNavigationView.getTabLayout().setViewPager(viewPager);
        }
        return this;
    }

    @Override
    public NavigationStyle setTitleVisible(boolean visible) {
        if (rootView != null) {
            if (visible) {
                // Uses GONE rather than INVISIBLE, so the hidden header gives up its space.
                rootView.setVisibility(View.VISIBLE);
            } else {
                rootView.setVisibility(View.GONE);
            }
        }
        return this;
    }

    /**
     * Uses base + toolbarHeight + offset. Example: base 0, toolbarHeight 150 and offset 0 give
     * 150. While scrollable is false the margin is left as it is.
     */
    private void updateBottomMargin(int offset) {
        if (bottomView != null && scrollable) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bottomView.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            params.bottomMargin = baseBottomMargin + toolbarHeight + offset;
            bottomView.setLayoutParams(params);
        }
    }

    @Override
    public void unbind() {
        // A second call reaches the binding's check and throws IllegalStateException, because
        // unbinder is not reset here.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public NavigationStyle attachBottomView(View view) {
        // Compared by reference. Passing null while no view is attached throws
        // NullPointerException at getLayoutParams below.
        boolean sameView = view == bottomView;
        bottomView = view;

        // The cast requires MarginLayoutParams; null params leave the base margin at its previous
        // value, and so does a view attached again, whose margin already includes toolbarHeight.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) bottomView.getLayoutParams();
        if (marginLayoutParams != null && !sameView) {
            baseBottomMargin = marginLayoutParams.bottomMargin;
        }
        // Example: base 12 gives a margin of 12 + toolbarHeight; with scrollable false the margin
        // stays at 12.
        updateBottomMargin(0);
        return this;
    }

    @Override
    public NavigationStyle setOffsetListener(OffsetListener offsetListener) {
        this.offsetListener = offsetListener;

        return this;
    }

    @Override
    public void selectTab(int position) {
        // Throws NullPointerException before createView or after unbind, as does every call here
        // that uses mNavigationView without a null check.
        mNavigationView.setSelection(position);
    }

    @Override
    public NavigationStyle applyDarkStyle() {
        // Only the right text turns dark; the app bar background is not changed.
        mNavigationView.setRightTextDarkColor();
        return this;
    }

    @Override
    public String getTitle() {
        // This style has no title. It always returns null, while the other styles return an empty
        // string.
        return null;
    }

    @Override
    public NavigationStyle setTitle(String title) {
        // Ignored, since the bar shows tabs instead of a title.
        return this;
    }


    @Override
    public NavigationStyle setTabs(String... tabs) {
        // Three titles pass and four throw RuntimeException before any tab is set. A null array
        // throws NullPointerException at length.
        if (tabs.length > 3) {
            throw new RuntimeException("this style does not support tabs witch length > 3");
        }
        mNavigationView.setTabs(tabs);
        return this;
    }

    @Override
    public NavigationStyle setTabSelectListener(OnTabSelectedListener listener) {
        mNavigationView.setOnTabSelectedListener(listener);
        return this;
    }

    @Override
    public NavigationStyle setScrollable(boolean scrollable) {
        // Only controls whether updateBottomMargin changes the margin; the app bar's scroll flags
        // stay as they are.
        this.scrollable = scrollable;
        return this;
    }

    @Override
    public NavigationStyle addTab(String leftText, int tabIconRes) {
        // Sets the avatar text and icon on the title view.
        mNavigationView.setAvatar(leftText, tabIconRes);
        return this;
    }

    @Override
    public NavigationStyle setTabClickListener(View.OnClickListener listener) {
        mNavigationView.setAvatarClickListener(listener);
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
        mNavigationView.setLeftImageRes(backgroundRes);
        return this;
    }

    @Override
    public NavigationStyle setNavigationClickListener(View.OnClickListener navigationClickListener) {
        mNavigationView.setLeftClickListener(navigationClickListener);
        return this;
    }

    @Override
    public NavigationStyle setTabTextColor(int tabTextColor) {
        // Passes the value to the title view's setBackgroundRes.
        mNavigationView.setBackgroundRes(tabTextColor);
        return this;
    }

    @Override
    public NavigationStyle setTabIndicatorHeight(int backgroundRes) {
        // Passes the value as the first right image.
        mNavigationView.setRightImage1(backgroundRes);
        return this;
    }

    @Override
    public NavigationStyle setTabTextSize(int tabTextSize) {
        // Passes the value as the visibility of the first right image.
        mNavigationView.setRightImage1Visibility(tabTextSize);
        return this;
    }

    @Override
    public NavigationStyle setRightClickListener(View.OnClickListener rightClickListener) {
        mNavigationView.setRightImage1ClickListener(rightClickListener);
        return this;
    }

    @Override
    public NavigationStyle setTitleRes(int titleRes) {
        // Passes the value as the second right image.
        mNavigationView.setRightImage2(titleRes);
        return this;
    }

    @Override
    public NavigationStyle setTabIndicatorRes(int tabIndicatorRes) {
        // Passes the value as the visibility of the second right image.
        mNavigationView.setRightImage2Visibility(tabIndicatorRes);
        return this;
    }

    @Override
    public NavigationStyle setTabLongClickListener(View.OnClickListener tabLongClickListener) {
        mNavigationView.setRightImage2ClickListener(tabLongClickListener);
        return this;
    }

    @Override
    public NavigationStyle setSubtitle(String subtitle) {
        // The subtitle is written into the title view's right text.
        mNavigationView.setRightText(subtitle);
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
        mNavigationView.setRightTextVisibility(tabSelectedColor);
        return this;
    }

    @Override
    public NavigationStyle setLeftButtonRes(int leftButtonRes) {
        mNavigationView.setLeftImageRes(leftButtonRes);
        return this;
    }
}
