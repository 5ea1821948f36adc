/*
 * Defines the contract shared by the header styles. createView builds the view, and most other
 * calls configure it and return the style, so a page can chain them. The default methods make the
 * interface a TitleBar and add aliases and presets. Most aliases forward to the abstract setters,
 * so a style only has to implement those. The presets and the right-side calls return the style
 * unchanged unless a style overrides them. setOnTabClickListener and setOnTabSelectListener adapt
 * their listener types to OnTabSelectedListener, so each one goes through setTabSelectListener.
 */
package com.ralvadex.libcommon.widgets.navigation;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * Several TitleBar methods are overridden below as defaults that return NavigationStyle, which
 * keeps chains typed as this interface.
 */
public interface NavigationStyle extends TitleBar {
    /**
     * Returns the header's root view. The styles shown inflate it with no parent, and many of
     * their other calls need it to have run first.
     */
    View createView(Context context);

    /**
     * Hands over a view whose bottom margin the style may adjust as the header moves. A style may
     * also ignore the view.
     */
    NavigationStyle attachBottomView(View view);

    NavigationStyle setOffsetListener(OffsetListener offsetListener);

    NavigationStyle setTabSelectListener(OnTabSelectedListener onTabSelectedListener);

    NavigationStyle setTabs(String... titles);

    /**
     * Says whether the header may scroll away with the content; each style decides what that
     * changes.
     */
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
     * Releases what createView bound. Call it once, when the page is done with the header.
     */
    void unbind();

    /**
     * Selects a tab by index. It returns nothing, so it ends a chain; setDefaultIndex wraps it to
     * keep chaining.
     */
    void selectTab(int position);

    NavigationStyle applyDarkStyle();

    void setNavigationEnabled(boolean visible);

    NavigationStyle setToolbarColor(int color);

    NavigationStyle setTabColors(int... colors);

    NavigationStyle setViewPager2(ViewPager viewPager);

    /**
     * The styles shown return an empty string or null when there is no title.
     */
    String getTitle();

    NavigationStyle setTitle(String title);

    NavigationStyle setTitleVisible(boolean visible);

    // Presets and builder steps pages chain before setting the title or tabs. A style keeps its
    // own look, so each returns the style unchanged; the others hand on to the setters above.

    default NavigationStyle defaultStyle() {
        return this;
    }

    default NavigationStyle primaryStyle() {
        return this;
    }

    default NavigationStyle secondaryStyle() {
        return this;
    }

    default NavigationStyle applyDefault() {
        return this;
    }

    default NavigationStyle defaults() {
        return this;
    }

    default NavigationStyle initDefault() {
        return this;
    }

    default NavigationStyle build() {
        return this;
    }

    default NavigationStyle builder() {
        return this;
    }

    default NavigationStyle createNavigation() {
        return this;
    }

    default NavigationStyle titleBar() {
        return this;
    }

    default NavigationStyle centerTitle() {
        return this;
    }

    default NavigationStyle rightTextMode() {
        return this;
    }

    default NavigationStyle showBack() {
        return this;
    }

    default NavigationStyle showBackButton() {
        return this;
    }

    default NavigationStyle showLeft() {
        return this;
    }

    default NavigationStyle showLeftIcon() {
        return this;
    }

    default NavigationStyle hide() {
        // Forwards to hideNavigation, which in the styles shown displays the back button.
        return hideNavigation();
    }

    default NavigationStyle setLeftIcon(int iconRes) {
        // setLeftIcon and setBackIcon both set the left button image.
        return setLeftButtonRes(iconRes);
    }

    default NavigationStyle setBackIcon(int iconRes) {
        return setLeftButtonRes(iconRes);
    }

    default NavigationStyle setTitles(String... titles) {
        return setTabs(titles);
    }

    default NavigationStyle setOnTabSelectedListener(OnTabSelectedListener listener) {
        return setTabSelectListener(listener);
    }

    /** A style without a right text or icon accepts these and shows nothing more. */
    default NavigationStyle setRightText(String text) {
        return this;
    }

    default NavigationStyle rightText(String text) {
        // Goes through setRightText, so a style that overrides it, such as TitlePageStyle, also
        // gets this alias.
        return setRightText(text);
    }

    default NavigationStyle setRightTextColor(int color) {
        return this;
    }

    default NavigationStyle rightTextColor(int color) {
        return setRightTextColor(color);
    }

    default NavigationStyle setRightIcon(int iconRes) {
        return this;
    }

    /**
     * A style without a right view ignores the visibility.
     */
    default NavigationStyle setRightVisibility(int visibility) {
        return this;
    }

    // ---- the header as a TitleBar, and the presets and steps the personal centre's pages chain ----

    default NavigationStyle normalStyle() {
        return this;
    }

    default NavigationStyle backStyle() {
        return this;
    }

    default NavigationStyle simpleStyle() {
        return this;
    }

    default NavigationStyle getTitleBar() {
        return this;
    }

    default NavigationStyle title(String title) {
        return setTitle(title);
    }

    default NavigationStyle setViewPager(ViewPager viewPager) {
        return setViewPager2(viewPager);
    }

    default NavigationStyle viewPager(ViewPager viewPager) {
        return setViewPager2(viewPager);
    }

    default NavigationStyle setTitles(List<String> titles) {
        // A null list becomes an empty array, so setTabs never receives null from here. A non-null
        // list is copied into a new array.
        return setTabs(titles == null ? new String[0] : titles.toArray(new String[0]));
    }

    default NavigationStyle tabTitles(List<String> titles) {
        return setTitles(titles);
    }

    default NavigationStyle setTabTitles(String[] titles) {
        return setTabs(titles);
    }

    default NavigationStyle build(boolean scrollable) {
        // Unlike build(), which returns the style unchanged, this overload sets scrollability.
        return setScrollable(scrollable);
    }

    @Override
    default NavigationStyle setBackClickListener(View.OnClickListener listener) {
        // Back clicks are the left button's clicks.
        return setLeftClickListener(listener);
    }

    @Override
    default NavigationStyle setBackVisible(boolean visible) {
        // Accepted and ignored unless a style overrides it.
        return this;
    }

    @Override
    default NavigationStyle setShadowVisibility(int visibility) {
        return this;
    }

    @Override
    default NavigationStyle showDivider(boolean show) {
        // true maps to VISIBLE and false to GONE, then goes to setShadowVisibility, which by
        // default ignores it.
        return setShadowVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    default NavigationStyle setOnTabClickListener(final OnTabClickListener listener) {
        // null clears the tab listener rather than wrapping null. Otherwise the adapter passes the
        // index through unchanged.
        return setTabSelectListener(listener == null ? null : new OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                listener.onTabClick(index);
            }
        });
    }

    @Override
    default NavigationStyle setOnTabSelectListener(final OnTabSelectListener listener) {
        // Same adaptation as above, calling onTabSelect with the index.
        return setTabSelectListener(listener == null ? null : new OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                listener.onTabSelect(index);
            }
        });
    }

    default NavigationStyle setBackListener(View.OnClickListener listener) {
        // Goes through setBackClickListener, so a style that overrides that method changes this
        // one as well.
        return setBackClickListener(listener);
    }

    default NavigationStyle setRightIconClickListener(View.OnClickListener listener) {
        return setRightClickListener(listener);
    }

    default NavigationStyle setBottomView(View view) {
        return attachBottomView(view);
    }

    /** A right-hand view the page keeps in its own layout (its confirm button): nothing to add here. */
    default NavigationStyle setRightView(View view) {
        return this;
    }

    /** The style's view is already in the page (tabStyle adds it); a container asks for nothing more. */
    default NavigationStyle attachTo(android.view.ViewGroup container) {
        return this;
    }

    default NavigationStyle setDefaultIndex(int index) {
        // selectTab returns void, so the style itself is returned to keep the chain going.
        selectTab(index);
        return this;
    }
}
