/*
 * A ViewPager that never reacts to swipes and reports that it cannot scroll sideways. Pages change
 * only through setCurrentItem, which always jumps without animation.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager the user cannot swipe: its pages change only through setCurrentItem (tab clicks).
 */
public class CarmodelCantScrollHorizontallyViewPager extends ViewPager {

    public CarmodelCantScrollHorizontallyViewPager(Context context) {
        super(context);
    }

    public CarmodelCantScrollHorizontallyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * Reporting false in both directions lets parents and nested views treat this pager as
     * horizontally fixed.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // The one-argument call is redirected to the unanimated form, so setCurrentItem(2) jumps
        // straight to page 2.
        super.setCurrentItem(item, false);
    }
}
