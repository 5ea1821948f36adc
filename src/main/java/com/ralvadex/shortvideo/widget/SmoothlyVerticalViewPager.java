/*
 * A vertical pager whose touch paging can be switched off with setSlide. When it is off, both
 * touch callbacks return false, so the pager neither intercepts nor consumes gestures.
 * smoothScrollTo passes 1 to the base class in place of a zero velocity; every other velocity
 * passes through unchanged.
 */
package com.ralvadex.shortvideo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ralvadex.libcommon.widgets.verticalvp.VerticalViewPager;

public class SmoothlyVerticalViewPager extends VerticalViewPager {

    private boolean slideEnabled = true;

    public SmoothlyVerticalViewPager(Context context) {
        super(context);
    }

    public SmoothlyVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void smoothScrollTo(int x, int y, int velocity) {
        super.smoothScrollTo(x, y, velocity == 0 ? 1 : velocity);
    }

    public void setSlide(boolean slide) {
        slideEnabled = slide;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves the event with the children, and unconsumed events go back to the
        // parents.
        if (!slideEnabled) return false;
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!slideEnabled) return false;
        return super.onTouchEvent(ev);
    }
}
