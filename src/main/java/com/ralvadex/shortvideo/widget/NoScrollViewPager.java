/*
 * ViewPager whose swipe paging depends on the noScroll flag. While the flag is true, intercept and
 * touch events get ViewPager's normal handling. While it is false, the default, both return false,
 * so swipes reach the children and never change the page.
 */
package com.ralvadex.shortvideo.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {

    private boolean noScroll;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isNoScroll() {
        return noScroll;
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Dispatch is unchanged; the flag acts only in the two handlers below.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (noScroll){
            return super.onInterceptTouchEvent(ev);
        }else{
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (noScroll){
            return super.onTouchEvent(event);
        }else{
            return false;
        }
    }
}
