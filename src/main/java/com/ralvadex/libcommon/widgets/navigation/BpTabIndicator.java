/*
 * Shows a horizontally scrolling row of titled tabs and, when a ViewPager is attached, a line
 * indicator that follows page swipes. setTabs builds the tab views into a tab row inside a
 * FrameLayout. With a pager, it also adds the indicator over that row and registers a page
 * listener that forwards scroll events to the indicator and turns page changes into setSelection
 * calls. setSelection highlights one tab, centres it with a posted scroll, moves the pager and
 * notifies listeners; the tabs are given this view as their click listener, so clicks come back
 * through onClick. Every layout pass snapshots the tab bounds for the indicator, and scroll events
 * are held back until two passes have happened since the last setTabs.
 */
package com.ralvadex.libcommon.widgets.navigation;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.ralvadex.libcommon.R;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.ListUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class BpTabIndicator extends HorizontalScrollView implements View.OnClickListener {
    private Context context;
    private FrameLayout container;
    private LinearLayout tabContainer;
    /**
     * Created once by addIndicator, and only when a pager is attached; it stays null otherwise,
     * which onLayout checks before handing over tab bounds.
     */
    BpLineIndicator indicator;
    private LinearLayout indicatorContainer;
    private boolean useSimpleTabs;
    private ViewPager viewPager;
    private boolean hasViewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private OnTabSelectedListener tabSelectedListener;
    private OnTabPreSelectedListener tabPreSelectedListener; //tab选中但未滑动到的监听
    /**
     * Read only when addIndicator builds the indicator, so colors set after the first setTabs with
     * a pager do not recolour it.
     */
    private int[] colors;
    /**
     * Passed to each tab that createTabView builds, so tabs made by a later setTabs keep the dark
     * titles.
     */
    private boolean titleDark = false;
    /**
     * Counts onLayout calls since the last setTabs; page scroll events are dropped until it
     * reaches 2, and the wrap from 100 back to 3 keeps it above that threshold.
     */
    private int layoutPassCount;
    /**
     * Set when a scroll event was dropped or a tab was clicked; while true, each layout re-places
     * the indicator at selectedIndex with zero offset.
     */
    private boolean pendingScroll;
    /**
     * -1 means nothing is selected, so the first setSelection(0) after setTabs is not skipped as a
     * repeat.
     */
    private int selectedIndex = -1;
    /**
     * The centring scroll that has been posted but has not run yet; it clears itself when it runs,
     * and attach and detach re-post or cancel it.
     */
    private Runnable scrollRunnable;
    /**
     * One entry per child of the tab row, in child order, rebuilt on every layout and passed by
     * reference to the indicator and read by scrollToTab.
     */
    private List<TabPosition> tabBounds = new ArrayList<>();

    public BpTabIndicator(Context context) {
        super(context);
        this.context = context;
        this.initViews(context);
    }

    public BpTabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initViews(context);
    }

    public BpTabIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.initViews(context);
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    /**
     * Call this before setTabs, because setTabs and createTabView read hasViewPager when they
     * build tabs and decide whether to add the indicator and page listener.
     */
    public void setViewPager(@Nullable ViewPager viewPager) {
        this.viewPager = viewPager;
        if (viewPager != null) {
            this.hasViewPager = true;
        } else {
            this.hasViewPager = false;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(scrollRunnable != null){
            post(scrollRunnable);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(scrollRunnable != null){
            removeCallbacks(scrollRunnable);
        }
    }

    private void initViews(Context context) {
        this.setClipChildren(false);
        this.createContainers(context);
    }

    private void createContainers(Context context) {
        // The FrameLayout is the scroll view's only child; it stacks the tab row and, later, the
        // indicator container on top of each other.
        this.container = new FrameLayout(context);
        ViewGroup.LayoutParams rootParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.addView(this.container, rootParams);

        this.tabContainer = new LinearLayout(context);
        this.tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        this.tabContainer.setClipChildren(false);
        // 5dp at both ends of the row; setPadingLeft can replace only the left side.
        this.tabContainer.setPadding(CommonUtils.dpToPxCached(5), 0, CommonUtils.dpToPxCached(5), 0);
        setScrollbarFadingEnabled(false);
        setHorizontalScrollBarEnabled(false);

        ViewGroup.LayoutParams indicatorParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // The row wraps its content width, so it can grow wider than this view and be scrolled.
        container.addView(this.tabContainer, indicatorParams);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Replaces the parent's height spec with AT_MOST 60dp, so the view is never taller than
        // 60dp whatever the parent allows.
        int height = CommonUtils.dpToPx(60);
        int expandSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public void setTabs(String... titles) {
        if (CommonUtils.isEmptyArray(titles))
            return;
        // Reset so the first setSelection on the new tabs is not skipped, and so scroll events
        // wait until the new tabs have been laid out twice.
        this.selectedIndex = -1;
        this.layoutPassCount = 0;
        this.tabContainer.removeAllViews();
        int count = titles.length;
        for (int i = 0; i < count; i++) {
            FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
            this.tabContainer.addView(this.createTabView(i, titles[i]), layout);
        }
        if (this.hasViewPager) {
            addIndicator();
            // Drops the listener from an earlier setTabs so repeated calls do not stack listeners
            // on the same pager.
            if (pageChangeListener != null) {
                viewPager.removeOnPageChangeListener(pageChangeListener);
            }
            viewPager.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Before two layout passes the tab bounds may be empty or stale, so the event
                    // is dropped and onLayout places the indicator at the selected tab instead.
                    if (layoutPassCount < 2) {
                        pendingScroll = true;
                        return;
                    }
                    pendingScroll = false;
                    indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    indicator.onPageSelected(position);
                    // setSelection then calls setCurrentItem with the page that is already
                    // current; a repeat call would return at once because selectedIndex already
                    // matches.
                    setSelection(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    indicator.onPageScrollStateChanged(state);
                }
            });
        }
    }



    /**
     * Shows one tab per item, titled with its name.
     */
    public void setTabs(TabItem... tabs) {
        // A null array is ignored; null entries become empty titles, so tab i still lines up with
        // page i.
        if (tabs == null) {
            return;
        }
        String[] titles = new String[tabs.length];
        for (int i = 0; i < tabs.length; i++) {
            titles[i] = tabs[i] == null ? "" : tabs[i].getTabName();
        }
        setTabs(titles);
    }

    public void setIndicatorColor(int... colors) {
        setColors(colors);
    }

    /** Horizontal padding of each tab, applied to the tabs the next setTabs makes. */
    public void setPadingWidth(int padding) {
        this.tabPadding = padding;
    }

    /** Space before the first tab. */
    public void setPadingLeft(int padding) {
        // Keeps the top, right and bottom padding, so only the 5dp default on the left is
        // replaced.
        tabContainer.setPadding(padding, tabContainer.getPaddingTop(), tabContainer.getPaddingRight(),
                tabContainer.getPaddingBottom());
    }

    public void showTabAt(int index) {
        // getChildAt returns null for an index out of range, so such an index is ignored.
        View tab = tabContainer.getChildAt(index);
        if (tab != null) {
            tab.setVisibility(View.VISIBLE);
        }
    }

    public void hideTabAt(int index) {
        View tab = tabContainer.getChildAt(index);
        if (tab != null) {
            // GONE removes the tab from layout, so the next onLayout records shifted bounds for
            // the tabs after it.
            tab.setVisibility(View.GONE);
        }
    }

    /**
     * -1 leaves each tab's own padding; any value from 0 up replaces its left and right padding.
     */
    private int tabPadding = -1;

    private View createTabView(int index, String title) {
        if(!useSimpleTabs){
            BpNavigationTab view = new BpNavigationTab(getContext());
            if (tabPadding >= 0) {
                view.setPadding(tabPadding, view.getPaddingTop(), tabPadding, view.getPaddingBottom());
            }
            // A pager-driven tab is set up with setup, and a standalone one with
            // setupWithIndicator; both receive this view as listener.
            view.setmHaveViewpager(this.hasViewPager);
            if(hasViewPager){
                view.setup(index, title, titleDark, this);
            }else{
                view.setupWithIndicator(index,title,titleDark, this);
            }            
            return view;
        }
        // This view registers itself as the badge's click listener, so its clicks arrive in
        // onClick.
        BpTabBadge tab = new BpTabBadge(getContext());
        tab.setup(index, title);
        tab.setSelected(false);
        tab.setOnClickListener(this);
        return tab;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.tabSelectedListener = onTabSelectedListener;
    }
    public void setOnTabPreSelectedListener(OnTabPreSelectedListener onTabPreSelectedListener) {
        this.tabPreSelectedListener = onTabPreSelectedListener;
    }
    /**
     * Recolours the current tabs and sets the flag for tabs built later; each child is cast to
     * BpNavigationTab.
     */
    public void applyDarkTitles(){
        this.titleDark = true;
        int count = tabContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            BpNavigationTab tab = (BpNavigationTab) tabContainer.getChildAt(i);
            tab.setTextColor(ResourceUtils.getColor(R.color.common_title_txt_dark));
        }
    }

    /**
     * Returns at once when index is already selected. selectedIndex is stored before the range
     * check, so an out-of-range index is remembered while no tab changes and no listener fires.
     * For the chosen tab it starts the centring scroll, calls the pre-selected listener, then
     * jumps the pager without animation; the selected listener fires only after every tab's state
     * is set.
     */
    public void setSelection(int index) {
        if (this.selectedIndex != index) {
            this.selectedIndex = index;
            int size = tabContainer.getChildCount();
            if (index < 0 || index >= size)
                return;
            int count = tabContainer.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = tabContainer.getChildAt(i);
                boolean tabSelected = (i == index);
                child.setSelected(tabSelected);
                if (tabSelected) {
                    scrollToTab(child, index);
                    if(tabPreSelectedListener != null){
                        tabPreSelectedListener.onTabPreSelected(index);
                    }
                    if (this.viewPager != null) {
                        this.viewPager.setCurrentItem(index, false);
                    }
                }
            }
            if (tabSelectedListener != null) {
                tabSelectedListener.onTabSelected(index);
            }
        }
    }

    private void scrollToTab(final View tab, final int index) {
        if(tabContainer != null){
            // Cancels any earlier posted scroll, so only the latest selection is scrolled to.
            removeCallbacks(scrollRunnable);
        }
        this.scrollRunnable = new Runnable(){
            @Override
            public void run() {
                // Uses the cached left edge once a layout has been recorded, and the view's own
                // left before the first layout or while the cache is empty.
                int left = (layoutPassCount == 0 || ListUtils.isEmpty(tabBounds)) ? tab.getLeft() : tabBounds.get(index).left;
                // Centres the tab: with left 300, a view 400 wide and a tab 100 wide, toLeft is
                // 300 - (400 - 100) / 2 = 150, putting the tab's middle (350) at the view's
                // middle.
                int toLeft = left - (getWidth() - tab.getMeasuredWidth()) / 2;
                BpTabIndicator.this.smoothScrollTo(toLeft, 0);
                // Cleared so that a later re-attach does not run the same scroll again.
                BpTabIndicator.this.scrollRunnable = null;
            }
        };
        this.post(this.scrollRunnable);
    }

    @Override
    public void onClick(View v) {
        if (v instanceof BpTabItem) {
            BpTabItem item = (BpTabItem) v;
            setSelection(item.getIndex());
        } else if (v instanceof BpTabBadge) {
            BpTabBadge item = (BpTabBadge) v;
            setSelection(item.getIndex());
        }
        // Set after the selection so the next layout moves the indicator to the clicked tab even
        // when no page scroll event arrives.
        this.pendingScroll = true;
    }
    public BpNavigationTab getTabView(int index){
        // Returns null for an index out of range; the cast assumes the row holds BpNavigationTab
        // views.
        return tabContainer != null ? (BpNavigationTab) tabContainer.getChildAt(index) : null;
    }
    public void notifyScrollState(int index){
        BpNavigationTab tabView = BpTabIndicator.this.getTabView(index);
        if(tabView != null){
            tabView.showLiveTips();
        }
    }
    public void resetTab(int index){
        BpNavigationTab tabView = BpTabIndicator.this.getTabView(index);
        if(tabView != null){
            tabView.hideLiveTips();
        }
    }

    /**
     * The indicatorContainer check means the indicator and its container are added once, however
     * many times setTabs runs.
     */
    private void addIndicator() {
        if (indicatorContainer != null) {
            return;
        }
        indicatorContainer = new LinearLayout(this.context);
        indicatorContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Added after the tab row, so the FrameLayout draws it above the tabs.
        container.addView(indicatorContainer);
        if (indicator == null) {
            indicator = new BpLineIndicator(this.context);
            indicator.setMode(2);
            indicator.setLineHeight(CommonUtils.dpToPx(context,6));
            indicator.setLineWidth(CommonUtils.dpToPx(context,24));
            indicator.setRoundRadius(CommonUtils.dpToPx(context,3));
            indicator.setStartInterpolator(new AccelerateInterpolator());
            indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
            // The default colour is used when setColors or setIndicatorColor was not called before
            // the first setTabs with a pager.
            if (colors == null) {
                indicator.setColors(Color.parseColor("#FF4F53"));
            } else {
                indicator.setColors(colors);
            }
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            indicatorContainer.addView(indicator, lp);
        }
    }

    /**
     * Builds one TabPosition per child with its outer bounds; content bounds come from
     * BpTabContentView when the tab is one, and otherwise equal the outer bounds.
     */
    private void recordTabBounds(){
        tabBounds.clear();
        int tabCount = this.tabContainer.getChildCount();
        for(int i = 0; i < tabCount; i++){
            TabPosition position = new TabPosition();
            View tabView = this.tabContainer.getChildAt(i);
            if(tabView != null){
                position.left = tabView.getLeft();
                position.top = tabView.getTop();
                position.right = tabView.getRight();
                position.bottom = tabView.getBottom();

                if(tabView instanceof BpTabContentView){
                    BpTabContentView tabContentView = ((BpTabContentView) tabView);
                    position.contentLeft = tabContentView.getContentLeft();
                    position.contentTop = tabContentView.getContentTop();
                    position.contentRight = tabContentView.getContentRight();
                    position.contentBottom = tabContentView.getContentBottom();
                }else{
                    position.contentLeft = position.left;
                    position.contentTop = position.top;
                    position.contentRight = position.right;
                    position.contentBottom = position.bottom;
                }
            }
            this.tabBounds.add(position);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Counts passes for the two-pass rule used by the page listener.
        this.layoutPassCount++;
        //防止越界
        if(this.layoutPassCount == 100) this.layoutPassCount = 3;
        if (this.indicator != null) {
            this.recordTabBounds();
            this.indicator.setTabBounds(this.tabBounds);
            // Replays the selected position at zero offset on every layout until a real scroll
            // event clears pendingScroll.
            if (this.pendingScroll) {
                indicator.onPageScrolled(this.selectedIndex, 0, 0);
            }
        }
    }
}
