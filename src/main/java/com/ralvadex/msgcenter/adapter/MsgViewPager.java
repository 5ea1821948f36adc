/*
 * A ViewPager whose swiping can be switched on and off with setCanScroll; swiping starts off
 * because canScroll defaults to false.
 */
package com.ralvadex.msgcenter.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MsgViewPager extends ViewPager {
    private boolean canScroll;

    public MsgViewPager(Context context) {
        super(context);
    }

    public MsgViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When scrolling is disabled the base handler is not called, so the pager neither consumes
        // nor intercepts touches; an IllegalArgumentException from the base handler is printed and
        // the event reported as unhandled.
        try {
            return canScroll && super.onTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return canScroll && super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
            return false;
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }
}
