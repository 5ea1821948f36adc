/*
 * Shows a horizontally scrolling row of titled tabs with an optional ViewPager-driven line
 * indicator. Tabs are laid out either at their own widths or, in DEVIDE mode, as equal shares of
 * the view's width. setTabs fills indicatorContainer with tabs and, with a pager, adds
 * indicatorContainer2 holding the indicator plus a page listener that forwards scrolls to the
 * indicator and page changes to setSelection. setSelection highlights and centres a tab, moves the
 * pager and notifies the listener, while setSelectionNoListener only highlights and centres. Each
 * layout pass snapshots tab bounds for the indicator, and scroll events are held back until two
 * passes have happened since the last setTabs.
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
import com.ralvadex.libcommon.tools.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class BpTabIndicator2 extends HorizontalScrollView implements View.OnClickListener {
    private Context context;
    private FrameLayout container;
    /**
     * Holds the tab views themselves.
     */
    private LinearLayout indicatorContainer;
    BpLineIndicator indicator;
    /**
     * Holds the line indicator and is stacked over the tab row inside container.
     */
    private LinearLayout indicatorContainer2;
    private boolean useSimpleTabs;
    private ViewPager viewPager;
    private boolean hasViewPager;
    private OnTabSelectedListener tabSelectedListener;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private int[] colors;
    private boolean titleDark = false;
    /**
     * Counts onLayout calls since the last setTabs; scroll events are dropped until it reaches 2.
     */
    private int layoutPassCount;
    /**
     * True while a dropped scroll event or a click still needs the indicator placed at
     * selectedIndex on the next layout.
     */
    private boolean pendingScroll;
    private int selectedIndex = -1;
    private Runnable scrollRunnable;
    private List<TabPosition> tabBounds = new ArrayList<>();

    /**
     * Read only by setTabs, so a mode change affects the next setTabs call.
     */
    private BpTabIndicatorMode mode = BpTabIndicatorMode.NORMAL;
    
    public BpTabIndicator2(Context context) {
        super(context);
        this.context = context;
        this.initViews(context);
    }

    public BpTabIndicator2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initViews(context);
    }

    public BpTabIndicator2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.initViews(context);
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    /**
     * Call this before setTabs, which reads hasViewPager to choose tab setup and to add the
     * indicator and page listener.
     */
    public void setViewPager(@Nullable ViewPager viewPager) {
        this.viewPager = viewPager;
        this.hasViewPager = false;
        if (viewPager != null) {
            this.hasViewPager = true;
        }
    }
    public BpTabIndicatorMode getBpTabIndicatorMode() {
        return mode;
    }
    public void setBpTabIndicatorMode(BpTabIndicatorMode bpTabIndicatorMode) {
        this.mode = bpTabIndicatorMode;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-posts a centring scroll cancelled on detach before it ran.
        if(scrollRunnable != null){
            post(scrollRunnable);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Keeps the field so the scroll can be posted again on re-attach.
        if(scrollRunnable != null){
            removeCallbacks(scrollRunnable);
        }
    }

    private void initViews(Context context) {
        this.setClipChildren(false);
        this.createContainers(context);
    }

    private void createContainers(Context context) {
        // The FrameLayout is the scroll view's only child and stacks the tab row under the
        // indicator container.
        this.container = new FrameLayout(context);
        ViewGroup.LayoutParams rootParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.addView(this.container, rootParams);

        this.indicatorContainer = new LinearLayout(context);
        this.indicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        this.indicatorContainer.setClipChildren(false);
        this.indicatorContainer.setPadding(CommonUtils.dpToPxCached(5), 0, CommonUtils.dpToPxCached(5), 0);
        setScrollbarFadingEnabled(false);
        setHorizontalScrollBarEnabled(false);

        // The tab row matches the parent's width, so once fillViewport stretches the content in
        // DEVIDE mode, weighted tabs split the full view width.
        LinearLayout.LayoutParams indicatorParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        container.addView(this.indicatorContainer, indicatorParams);
    }

    public void setTabs(String... titles) {
        if (CommonUtils.isEmptyArray(titles))
            return;
        // Reset so the first selection on the new tabs is not skipped and scroll events wait for
        // two layouts of the new tabs.
        this.selectedIndex = -1;
        this.layoutPassCount = 0;
        this.indicatorContainer.removeAllViews();
        int count = titles.length;
        for (int i = 0; i < count; i++) {
            // NORMAL keeps each tab at its content width, so the row can overflow and scroll.
            if(mode == BpTabIndicatorMode.NORMAL){
                FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
                this.indicatorContainer.addView(this.createTabView(i, titles[i]), layout);
            }else if(mode == BpTabIndicatorMode.DEVIDE){
                // Fill-viewport stretches the content to the view's width, and width 0 with weight
                // 1 gives every tab an equal share, so four tabs each get a quarter of the row
                // inside its padding.
                setFillViewport(true);
                LinearLayout.LayoutParams  layout = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,1.0f);
                this.indicatorContainer.addView(this.createTabView(i, titles[i]), layout);
            }
        }
        if (this.hasViewPager) {
            addIndicator();
            // Removes the listener from an earlier setTabs so repeated calls do not stack
            // listeners.
            if (pageChangeListener != null) {
                viewPager.removeOnPageChangeListener(pageChangeListener);
            }
            pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Before two layout passes the tab bounds may be empty or stale, so the event
                    // is dropped and onLayout places the indicator instead.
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
                    // setSelection then moves the pager to the page that is already current; a
                    // repeat call returns at once because selectedIndex already matches.
                    setSelection(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    indicator.onPageScrollStateChanged(state);
                }
            };
            viewPager.addOnPageChangeListener(pageChangeListener);
        }
    }

    private View createTabView(int index, String title) {
        if(!useSimpleTabs){
            BpNavigationTab view = new BpNavigationTab(getContext());
            // Pager-driven tabs use setup and standalone ones setupWithIndicator; both get this
            // view as listener.
            view.setmHaveViewpager(this.hasViewPager);
            if(hasViewPager){
                view.setup(index, title, titleDark, this);
            }else{
                view.setupWithIndicator(index,title,titleDark, this);
            }            
            return view;
        }
        // The badge registers this view as its click listener.
        BpTabBadge tab = new BpTabBadge(getContext());
        tab.setup(index, title);
        tab.setSelected(false);
        tab.setOnClickListener(this);
        return tab;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.tabSelectedListener = onTabSelectedListener;
    }
    
    public void applyDarkTitles(){
        // Also stored so tabs built by a later setTabs get dark titles; every child is cast to
        // BpNavigationTab.
        this.titleDark = true;
        int count = indicatorContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            BpNavigationTab tab = (BpNavigationTab) indicatorContainer.getChildAt(i);
            tab.setTextColor(ResourceUtils.getColor(R.color.common_title_txt_dark));
        }
    }

    /**
     * Skips an index that is already selected. selectedIndex is stored before the range check, so
     * an out-of-range index is remembered while nothing changes. The chosen tab is centred and the
     * pager jumps to it without animation; the listener fires after all tabs are updated.
     */
    public void setSelection(int index) {
        if (this.selectedIndex != index) {
            this.selectedIndex = index;
            int size = indicatorContainer.getChildCount();
            if (index < 0 || index >= size)
                return;
            int count = indicatorContainer.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = indicatorContainer.getChildAt(i);
                boolean tabSelected = (i == index);
                child.setSelected(tabSelected);
                if (tabSelected) {
                    scrollToTab(child);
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
    /**
     * Highlights and centres a tab like setSelection but neither moves the pager nor calls the
     * listener; it shares selectedIndex, so a later setSelection with the same index is skipped.
     */
    public void setSelectionNoListener(int index) {
        if (this.selectedIndex != index) {
            this.selectedIndex = index;
            int size = indicatorContainer.getChildCount();
            if (index < 0 || index >= size)
                return;
            int count = indicatorContainer.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = indicatorContainer.getChildAt(i);
                boolean tabSelected = (i == index);
                child.setSelected(tabSelected);
                if (tabSelected) {
                    scrollToTab(child);
                }
            }
        }
    }

    private void scrollToTab(final View tab) {
        if(indicatorContainer != null){
            // Cancels any earlier posted scroll so only the latest selection is scrolled to.
            removeCallbacks(scrollRunnable);
        }
        this.scrollRunnable = new Runnable(){
            @Override
            public void run() {
                // Centres the tab from its live position: with left 300, a view 400 wide and a tab
                // 100 wide, toLeft is 300 - 150 = 150.
                int toLeft = tab.getLeft() - (getWidth() - tab.getWidth()) / 2;
                BpTabIndicator2.this.smoothScrollTo(toLeft, 0);
                // Cleared so a later re-attach does not repeat the scroll.
                BpTabIndicator2.this.scrollRunnable = null;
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
        // Set after the selection so the next layout moves the indicator to the clicked tab
        // without waiting for a page scroll.
        this.pendingScroll = true;
    }
    public BpNavigationTab getTabView(int index){
        // Returns null for an index out of range; the cast assumes BpNavigationTab children.
        return indicatorContainer != null ? (BpNavigationTab) indicatorContainer.getChildAt(index) : null;
    }
    public void notifyScrollState(int index){
        // Shows the live tips on the tab at index, and does nothing when there is none.
        BpNavigationTab tabView = BpTabIndicator2.this.getTabView(index);
        if(tabView != null){
            tabView.showLiveTips();
        }
    }
    public void resetTab(int index){
        // Hides the live tips on the tab at index, and does nothing when there is none.
        BpNavigationTab tabView = BpTabIndicator2.this.getTabView(index);
        if(tabView != null){
            tabView.hideLiveTips();
        }
    }
    
    private void addIndicator() {
        // The indicatorContainer2 check adds the indicator and its container only once across
        // repeated setTabs calls.
        if (indicatorContainer2 != null) {
            return;
        }
        indicatorContainer2 = new LinearLayout(this.context);
        indicatorContainer2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Added after the tab row, so the FrameLayout draws the indicator above the tabs.
        container.addView(indicatorContainer2);
        if (indicator == null) {
            indicator = new BpLineIndicator(this.context);
            indicator.setMode(2);
            indicator.setLineHeight(CommonUtils.dpToPx(context,6));
            indicator.setLineWidth(CommonUtils.dpToPx(context,24));
            indicator.setRoundRadius(CommonUtils.dpToPx(context,3));
            indicator.setStartInterpolator(new AccelerateInterpolator());
            indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
            // The default colour applies when no colours were set before the first setTabs with a
            // pager.
            if (colors == null) {
                indicator.setColors(Color.parseColor("#FF4F53"));
            } else {
                indicator.setColors(colors);
            }
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            indicatorContainer2.addView(indicator, lp);
        }
    }

    /**
     * Builds one TabPosition per tab in child order; content bounds come from BpTabContentView
     * when available, and otherwise equal the outer bounds.
     */
    private void recordTabBounds(){
        tabBounds.clear();
        int tabCount = this.indicatorContainer.getChildCount();
        for(int i = 0; i < tabCount; i++){
            TabPosition position = new TabPosition();
            View tabView = this.indicatorContainer.getChildAt(i);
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
        // Counts passes for the two-pass rule; once the indicator exists, each layout refreshes
        // the bounds it draws against.
        this.layoutPassCount++;
        //防止越界
        if(this.layoutPassCount == 100) this.layoutPassCount = 3;
        if (this.indicator != null) {
            this.recordTabBounds();
            this.indicator.setTabBounds(this.tabBounds);
            // Replays the selected position at zero offset on each layout until a real scroll
            // event clears pendingScroll.
            if (this.pendingScroll) {
                indicator.onPageScrolled(this.selectedIndex, 0, 0);
            }
        }
    }
}
