/*
 * Builds a collapsing header with a title bar and a tab strip, and keeps a page's bottom view
 * clear of it as the app bar scrolls. createView inflates the layout, puts a
 * BpNavigationController over the title view and tab indicator, and registers an offset listener
 * on the AppBarLayout. It must run before any other call, because most setters go through
 * tabController or the views it finds. On each offset change the bottom view's margin is first
 * recomputed from baseBottomMargin, toolbarHeight and the offset, and only then is the offset
 * passed on to the OffsetListener. Header setters hand their value to the title view through
 * tabController.getNavigationView() and return this, so calls can be chained.
 */
package com.ralvadex.libcommon.widgets.navigation;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.libcommon.R;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.StringUtils;

public class CollapsingTabPageStyle implements NavigationStyle {
    private View headerView;
    private BPNavigationView navigationView;
    private BPShadowTabIndictor tabIndicator;
    /**
     * Created in createView from the title view and the tab indicator. It is null until then, so
     * setTabs, selectTab and the header setters throw NullPointerException if they are called
     * first.
     */
    BpNavigationController tabController;
    private OffsetListener offsetListener;
    private View bottomView;
    private boolean scrollable = true;
    CollapsingToolbarLayout collapsingToolbar;
    AppBarLayout appBarLayout;
    /**
     * The bottom view's own margin before this style adds to it, read in attachBottomView. It
     * stays zero until a view with margin params is attached.
     */
    private int baseBottomMargin;
    /**
     * Pixel height added on top of the base margin at offset zero; dpToPxCached is given 44 here.
     */
    private int toolbarHeight = CommonUtils.dpToPxCached(44f);

    @Override
    public View createView(Context context) {
        // Inflated with no parent, so the caller must add the returned view to its own layout.
        headerView = LayoutInflater.from(context).inflate(R.layout.common_tab_navigation, null);
        navigationView = (BPNavigationView) headerView.findViewById(R.id.base_toolbar_navigation);
        tabIndicator = (BPShadowTabIndictor) headerView.findViewById(R.id.base_tab_layout);

        tabController = new BpNavigationController(navigationView,
                tabIndicator);
        appBarLayout = (AppBarLayout) headerView.findViewById(R.id.base_appbar);
        collapsingToolbar = (CollapsingToolbarLayout) headerView.findViewById(R.id.collapsing_toolbar);
        // AppBarLayout reports 0 when fully expanded and negative offsets as it collapses. The
        // margin is set before the listener runs, so the listener sees the bottom view already
        // moved.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                updateBottomMargin(offset);
                if (offsetListener != null) {
                    offsetListener.onOffsetChanged(offset);
                }
            }
        });
        return headerView;
    }

    /**
     * Sets the bottom margin to base + toolbarHeight + offset, so the view follows the header.
     * Example: base 10, toolbarHeight 120 and offset -50 give 80; at offset -120 the margin is
     * back to 10. Does nothing while no bottom view is attached, and the cast throws
     * ClassCastException if the view's params are not margin params.
     */
    private void updateBottomMargin(int offset) {
        if (bottomView != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bottomView.getLayoutParams();
            if (params == null) {
                // A view that has no params yet gets fresh WRAP_CONTENT margin params, so its
                // margin can still be set.
                params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            params.bottomMargin = baseBottomMargin + toolbarHeight + offset;
            bottomView.setLayoutParams(params);
        }
    }

    @Override
    public String getTitle() {
        // Returns an empty string, not null, before createView.
        return navigationView != null ? navigationView.getTitle() : "";
    }

    @Override
    public NavigationStyle setTitle(String title) {
        // A title that StringUtils.isEmpty accepts is ignored, and the previous title stays shown.
        if (navigationView != null && !StringUtils.isEmpty(title)) {
            navigationView.setTitle(title);
        }
        return this;
    }

    @Override
    public NavigationStyle attachBottomView(View view) {
        // Compared by reference. Passing null while no view is attached counts as the same view,
        // and the getLayoutParams call below then throws NullPointerException.
        boolean sameView = view == bottomView;
        bottomView = view;
        // The base is read from the view's current margin. A view attached again keeps the base
        // it already has, since its margin already includes toolbarHeight.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) bottomView.getLayoutParams();
        if (marginLayoutParams != null && !sameView) {
            baseBottomMargin = marginLayoutParams.bottomMargin;
        }
        // Example: a view with margin 10 is attached, so base becomes 10 and the margin becomes 10
        // + toolbarHeight. Attaching the same view again keeps base at 10, so the margin does not
        // grow by toolbarHeight a second time.
        updateBottomMargin(0);
        return this;
    }

    @Override
    public NavigationStyle setOffsetListener(OffsetListener offsetListener) {
        this.offsetListener = offsetListener;

        return this;
    }

    @Override
    public NavigationStyle setTabs(String... titles) {
        tabController.setTitles(titles);
        return this;
    }

    @Override
    public NavigationStyle setTabSelectListener(OnTabSelectedListener onTabSelectedListener) {
        tabController.setOnTabSelectedListener(onTabSelectedListener);
        return this;
    }

    @Override
    public NavigationStyle setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
        // The cast needs the collapsing toolbar to sit directly in the AppBarLayout.
        // collapsingToolbar is null until createView.
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams)
                collapsingToolbar.getLayoutParams();
        if (scrollable) {
            // The toolbar scrolls with the content and collapses to its minimum height before the
            // rest of the bar leaves.
            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                    AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        } else {
            // Without SCROLL_FLAG_SCROLL the collapsing toolbar does not scroll with the content,
            // so the header stays in place.
            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        }
        return this;
    }

    @Override
    public NavigationStyle addTab(String title, int iconRes) {
        // Sets the avatar text and icon on the title view; no tab is added to the indicator.
        tabController.getNavigationView().setAvatar(title, iconRes);
        return this;
    }

    @Override
    public NavigationStyle setTabClickListener(View.OnClickListener tabClickListener) {
        tabController.getNavigationView().setAvatarClickListener(tabClickListener);
        return this;
    }

    @Override
    public NavigationStyle hideNavigation() {
        // Shows the back button on the title view. showNavigation below shows the close cross
        // instead.
        tabController.getNavigationView().showBackButton();
        return this;
    }

    @Override
    public NavigationStyle showNavigation() {
        tabController.getNavigationView().showBackCross();
        return this;
    }

    @Override
    public NavigationStyle setTabBackgroundRes(int tabBackgroundRes) {
        // Sets the title view's left image; setLeftButtonRes makes the same call.
        tabController.getNavigationView().setLeftImageRes(tabBackgroundRes);
        return this;
    }

    @Override
    public NavigationStyle setNavigationClickListener(View.OnClickListener navigationClickListener) {
        tabController.getNavigationView().setLeftClickListener(navigationClickListener);
        return this;
    }

    @Override
    public NavigationStyle setTabTextColor(int tabTextColor) {
        // Passes the value to the title view's setBackgroundRes.
        tabController.getNavigationView().setBackgroundRes(tabTextColor);
        return this;
    }

    @Override
    public NavigationStyle setTabIndicatorHeight(int tabIndicatorHeight) {
        // Passes the value as the title view's first right image.
        tabController.getNavigationView().setRightImage1(tabIndicatorHeight);
        return this;
    }

    @Override
    public NavigationStyle setTabTextSize(int tabTextSize) {
        // Passes the value as the visibility of the first right image.
        tabController.getNavigationView().setRightImage1Visibility(tabTextSize);
        return this;
    }

    @Override
    public NavigationStyle setRightClickListener(View.OnClickListener rightClickListener) {
        tabController.getNavigationView().setRightImage1ClickListener(rightClickListener);
        return this;
    }

    @Override
    public NavigationStyle setTitleRes(int titleRes) {
        // Passes the value as the title view's second right image.
        tabController.getNavigationView().setRightImage2(titleRes);
        return this;
    }

    @Override
    public NavigationStyle setTabIndicatorRes(int tabIndicatorRes) {
        // Passes the value as the visibility of the second right image.
        tabController.getNavigationView().setRightImage2Visibility(tabIndicatorRes);
        return this;
    }

    @Override
    public NavigationStyle setTabLongClickListener(View.OnClickListener tabLongClickListener) {
        // Sets the click listener of the second right image.
        tabController.getNavigationView().setRightImage2ClickListener(tabLongClickListener);
        return this;
    }

    @Override
    public NavigationStyle setSubtitle(String subtitle) {
        // The subtitle is written into the title view's right text.
        tabController.getNavigationView().setRightText(subtitle);
        return this;
    }

    @Override
    public NavigationStyle setLeftClickListener(View.OnClickListener leftClickListener) {
        tabController.getNavigationView().setLeftClickListener(leftClickListener);
        return this;
    }

    @Override
    public NavigationStyle setTabSelectedColor(int tabSelectedColor) {
        // Passes the value as the visibility of the right text.
        tabController.getNavigationView().setRightTextVisibility(tabSelectedColor);
        return this;
    }

    @Override
    public NavigationStyle setLeftButtonRes(int leftButtonRes) {
        tabController.getNavigationView().setLeftImageRes(leftButtonRes);
        return this;
    }

    @Override
    public void unbind() {
        //do nothing
    }

    @Override
    public void selectTab(int position) {
        tabController.setSelection(position);
    }

    @Override
    public NavigationStyle applyDarkStyle() {
        // In order: the centre title turns white, the app bar takes the dark background, and the
        // controller refreshes. appBarLayout is null before createView.
        setToolbarColor(Color.WHITE);
        appBarLayout.setBackgroundResource(R.color.common_title_bg_dark);
        if (tabController != null) {
            tabController.refresh();
        }
        return this;
    }

    @Override
    public void setNavigationEnabled(boolean visible) {
        // Only toggles the controller's shadow; nothing else in the header changes.
        tabController.setShadowVisible(visible);
    }

    @Override
    public NavigationStyle setToolbarColor(int color) {
        if (navigationView != null) {
            navigationView.setCenterTitleColor(color);
        }
        return this;
    }

    @Override
    public NavigationStyle setTabColors(int... colors) {
        if (tabIndicator != null) {
            // Colors go straight to the tab indicator. Before createView this call is ignored.
            tabIndicator.setColors(colors);
        }
        return this;
    }

    @Override
    public NavigationStyle setViewPager2(ViewPager viewPager) {
        if (tabIndicator != null) {
            // Hands the pager to the tab indicator, or ignores it before createView.
            tabIndicator.setViewPager(viewPager);
        }
        return this;
    }

    @Override
    public NavigationStyle setTitleVisible(boolean visible) {
        // Uses GONE rather than INVISIBLE, so the hidden header gives up its space in the layout.
        if (headerView != null) {
            if (visible) {
                headerView.setVisibility(View.VISIBLE);
            } else {
                headerView.setVisibility(View.GONE);
            }
        }
        return this;
    }
}
