/*
 * A ViewPager whose swipe paging can be switched off. When noScroll is set, both touch hooks
 * return false, so pages change only through calls from code.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可关闭手势滑动的 ViewPager:setNoScroll(true) 后只能由代码切页
 */
public class CarModelNotDragViewPager extends ViewPager {

    /**
     * Defaults to false, so swiping works until setNoScroll(true) is called.
     */
    private boolean noScroll;

    public CarModelNotDragViewPager(Context context) {
        super(context);
    }

    public CarModelNotDragViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !noScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false lets child views keep their touch events.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }
}
