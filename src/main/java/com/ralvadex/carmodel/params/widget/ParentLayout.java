/*
 * LinearLayout that lets outside code watch every touch event that reaches it and, when wanted,
 * decide whether to intercept. dispatchTouchEvent reports each event to a DispatchListener before
 * normal dispatch, and onInterceptTouchEvent hands the intercept decision entirely to an
 * InterceptListener when one is set.
 */
package com.ralvadex.carmodel.params.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 选车参数-- 最外层容器
 */

public class ParentLayout extends LinearLayout {
    private DispatchListener dispatchListener;
    private InterceptListener interceptListener;

    public ParentLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public ParentLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public ParentLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (dispatchListener != null) {
            // The listener only observes the event; the normal dispatch that follows runs whatever
            // it does.
            dispatchListener.onDispatch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (interceptListener != null) {
            // When a listener is set, its answer replaces the default; true sends the rest of the
            // gesture to this layout's own onTouchEvent instead of its children.
            return interceptListener.onIntercept(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setDispatchTouchEventListener(DispatchListener dispatchListener) {
        this.dispatchListener = dispatchListener;
    }

    public void setOnInterceptTouchEventListener(InterceptListener interceptListener) {
        this.interceptListener = interceptListener;
    }

    public interface InterceptListener {
        boolean onIntercept(MotionEvent ev);
    }

    public interface DispatchListener {
        void onDispatch(MotionEvent ev);
    }

}
