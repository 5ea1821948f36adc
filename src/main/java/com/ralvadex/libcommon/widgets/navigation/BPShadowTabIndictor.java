/*
 * Stacks a BpTabIndicator above a 10dp shadow view in a vertical column and pins its measured
 * height to tabHeight. Nearly every public method forwards to the indicator after a null check,
 * and the getters expose the indicator and its tab views. The shadow's look comes from setShadow,
 * and showShadow only switches whether it is shown.
 */
package com.ralvadex.libcommon.widgets.navigation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ralvadex.libcommon.tools.CommonUtils;

public class BPShadowTabIndictor extends LinearLayout implements ShadowToggleable {
    private BpTabIndicator tabIndicator;

    private View shadowView;

    /**
     * The height in pixels that onMeasure forces on the whole view. The indicator is added with
     * its own literal 60dp height, so the two values need to change together.
     */
    private int tabHeight = CommonUtils.dpToPx(60);

    public BPShadowTabIndictor(Context context) {
        super(context);

        initView(context);
    }

    public BPShadowTabIndictor(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BPShadowTabIndictor(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setClipChildren(false);
        setOrientation(VERTICAL);

        //indicator
        tabIndicator = new BpTabIndicator(context);
        addView(tabIndicator, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dpToPx(60)));

        //shadow
        shadowView = new View(context);
        // Starts GONE. setShadow only replaces the background; showShadow toggles the visibility.
        shadowView.setVisibility(GONE);
        int shadowHeight = CommonUtils.dpToPx(10);
        FrameLayout.LayoutParams shadowLayoutParms = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, shadowHeight);
        shadowLayoutParms.gravity = Gravity.BOTTOM;

        //overlapping
        shadowLayoutParms.bottomMargin = -shadowHeight;
        addView(shadowView, shadowLayoutParms);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keeps the parent's mode but substitutes tabHeight as the size. Under EXACTLY or AT_MOST
        // the column is measured against 60dp whatever space the parent offers, so the shadow
        // falls below the measured height.
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(tabHeight, mode));
    }

    public void setTabs(String... titles) {
        if (tabIndicator != null) {
            tabIndicator.setTabs(titles);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        if (tabIndicator != null) {
            tabIndicator.setOnTabSelectedListener(listener);
        }
    }

    /**
     * Forwards to applyDarkTitles on the indicator.
     */
    public void clearTabs() {
        if (tabIndicator != null) {
            tabIndicator.applyDarkTitles();
        }
    }

    @Override
    public void showShadow(boolean show) {
        shadowView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setSelection(int position) {
        if (tabIndicator != null) {
            tabIndicator.setSelection(position);
        }
    }

    /**
     * Returns null only when there is no indicator; otherwise it returns whatever getTabView gives
     * for the position.
     */
    public BpNavigationTab getTab(int position) {

        return tabIndicator != null ? tabIndicator.getTabView(position) : null;
    }

    void setShadow(Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            shadowView.setBackground(drawable);
        } else {
            shadowView.setBackgroundDrawable(drawable);
        }
    }

    public BpTabIndicator getTabIndicator() {
        return tabIndicator;
    }

    /**
     * Passes the colour to the indicator's notifyScrollState. setTabTextSize below likewise goes
     * through resetTab.
     */
    public void setSelectedTextColor(int color) {
        if (tabIndicator != null) {
            tabIndicator.notifyScrollState(color);
        }
    }

    public void setTabTextSize(int textSize) {
        if (tabIndicator != null) {
            tabIndicator.resetTab(textSize);
        }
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
