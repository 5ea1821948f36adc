/*
 * A ViewPager that never takes a touch: it neither intercepts nor consumes gestures, so swipes
 * cannot turn its pages and only code that sets the current item does.
 */
package com.ralvadex.libinteraction_qa.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能用手势左右滑动的 ViewPager,只由代码切换页
 */
public class UnScrollViewPaper extends ViewPager {

    public UnScrollViewPaper(Context context) {
        super(context);
    }

    public UnScrollViewPaper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false lets the children keep every gesture, so the pager never starts a drag.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
