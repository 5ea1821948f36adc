/*
 * A ViewPager whose touch handling and touch interception catch any IllegalArgumentException
 * thrown by the base class. In that case they print the stack trace and report the event as not
 * handled instead of letting the exception escape.
 */
package com.ralvadex.taoche.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SuperViewPager extends ViewPager {

    public SuperViewPager(Context context) {
        super(context);
    }

    public SuperViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 父类处理触摸事件时可能抛出IllegalArgumentException，此处捕获并返回false
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same guard as onTouchEvent. Returning false here means the pager does not take the gesture,
     * so child views keep receiving it.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

}
