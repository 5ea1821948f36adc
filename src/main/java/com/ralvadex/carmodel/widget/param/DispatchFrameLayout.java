/*
 * A FrameLayout with two hooks for outside code: one observes every touch event before normal
 * dispatch, and one can take over the choice of stealing a gesture from the children. The dispatch
 * hook only observes and cannot consume anything.
 */
package com.ralvadex.carmodel.widget.param;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class DispatchFrameLayout extends FrameLayout {
    private OnDispatchTouchEventListener dispatchTouchListener;
    private OnInterceptTouchEventListener interceptTouchListener;

    public DispatchFrameLayout(Context context) {
        super(context);
    }

    public DispatchFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DispatchFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (dispatchTouchListener != null) {
            dispatchTouchListener.onDispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (interceptTouchListener != null) {
            return interceptTouchListener.onInterceptTouchEvent(ev);
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    public OnInterceptTouchEventListener getOnInterceptTouchListener() {
        return interceptTouchListener;
    }

    public OnDispatchTouchEventListener getDispatchTouchEventListener() {
        return dispatchTouchListener;
    }

    public void setDispatchTouchEventListener(OnDispatchTouchEventListener listener) {
        dispatchTouchListener = listener;
    }

    public void setOnInterceptTouchEventListener(OnInterceptTouchEventListener listener) {
        this.interceptTouchListener = listener;
    }

    public interface OnInterceptTouchEventListener {
        boolean onInterceptTouchEvent(MotionEvent ev);
    }

    public interface OnDispatchTouchEventListener {
        void onDispatchTouchEvent(MotionEvent ev);
    }
}
