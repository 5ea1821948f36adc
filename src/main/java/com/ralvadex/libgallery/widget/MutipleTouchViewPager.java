/*
 * A ViewPager that remembers the last disallow-intercept request. For touch events with more than
 * one pointer, it re-allows interception just around the normal dispatch, so the pager can still
 * see multi-touch gestures, and then restores the disallow flag. The restoring call also stores
 * true back into the field.
 */
package com.ralvadex.libgallery.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MutipleTouchViewPager extends ViewPager {

    private boolean disallowIntercept = false;

    public MutipleTouchViewPager(Context context) {
        super(context);
    }

    public MutipleTouchViewPager(Context context , AttributeSet attrs) {
        super(context , attrs);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        //保存这个状态 后面用
        this.disallowIntercept = disallowIntercept;
        // The state is still passed on so ancestors receive the request as usual.
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result;
        // 如果是多点触摸并且禁止了 事件拦截
        if (ev.getPointerCount() > 1 && disallowIntercept) {
            // 在这里临时允许事件拦截
            requestDisallowInterceptTouchEvent(false);
            //调用父类方法
            result = super.dispatchTouchEvent(ev);
            //禁止事件拦截
            requestDisallowInterceptTouchEvent(true);
        } else {
            // 调用原本方法 进行 事件分发
            result = super.dispatchTouchEvent(ev);
        }
        return result;
    }
}
