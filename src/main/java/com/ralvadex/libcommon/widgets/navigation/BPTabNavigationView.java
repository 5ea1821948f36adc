/*
 * Extends the title bar by replacing the contents of its middle area with a BpTabIndicator, so the
 * tabs sit in the bar's centre. The tab methods pass their arguments to that indicator. The
 * dark-colour setter darkens both the right text and the tab titles.
 */
package com.ralvadex.libcommon.widgets.navigation;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ralvadex.libcommon.tools.CommonUtils;

public class BPTabNavigationView extends BPNavigationView{

    /**
     * Assigned in initView, which the parent constructor calls before this class's field
     * initializers run. Giving this field an initializer would reset it to that value afterwards,
     * discarding the indicator.
     */
    private BpTabIndicator tabIndicator;

    private int selectedIndex;

    public BPTabNavigationView(Context context) {
        super(context);
    }

    public BPTabNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BPTabNavigationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initView() {
        super.initView();

        // Clears whatever the inflated layout placed in the middle area, so the indicator becomes
        // its only child.
        if(midLayout.getChildCount() > 0) {
            midLayout.removeAllViews();
        }
        tabIndicator = new BpTabIndicator(getContext());
        // Uses wrap-content width, centred horizontally, with the same 60dp height that the
        // shadowed tab strip uses.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, CommonUtils.dpToPx(60));
        layoutParams.addRule(CENTER_HORIZONTAL);
        midLayout.addView(tabIndicator, layoutParams);
    }

    public void setTabs(String... tabs) {
        if (tabIndicator != null) {
            tabIndicator.setTabs(tabs);
        }
    }

    /**
     * Calls the parent first to darken the right text, then darkens the tab titles.
     */
    @Override
    public BPNavigationView setRightTextDarkColor() {
        super.setRightTextDarkColor();
        if (tabIndicator != null) {
            tabIndicator.applyDarkTitles();
        }
        return this;
    }

    /**
     * Stores the index and passes it straight to the indicator.
     */
    public void setSelection(int position) {
        this.selectedIndex = position;
        tabIndicator.setSelection(position);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        if (tabIndicator != null) {
            tabIndicator.setOnTabSelectedListener(listener);
        }
    }

    public BpTabIndicator getTabLayout() {
        return tabIndicator;
    }

    public void setColors(int... colors) {
        if (tabIndicator != null) {
            tabIndicator.setColors(colors);
        }
    }

    public void setViewPager(ViewPager viewPager) {
        if (tabIndicator != null) {
            tabIndicator.setViewPager(viewPager);
        }
    }

}
