/*
 * Stops an enclosing ViewPager from taking over touches meant for this list. Every layout looks up
 * the nearest ViewPager ancestor, and every touch event dispatched to this view first asks that
 * pager not to intercept. With no ViewPager above it, or before the first layout, the view behaves
 * as a plain RecyclerView.
 */
package com.ralvadex.shortvideo.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * 触摸时请求父布局中的 ViewPager 不拦截事件，避免横向滑动冲突
 */
public class TouchRecyclerView extends RecyclerView {

    private static final int INVALID_POINTER_ID = -1;

    private int activePointerId = INVALID_POINTER_ID;//手指的ID

    private int initialX;

    private int initialY;

    private int touchSlop;

    private ViewGroup parentPager;

    public TouchRecyclerView(Context context) {
        super(context);
    }

    public TouchRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Searched again on each layout, so the pager is picked up once the view is attached and
        // follows any change of parents.
        parentPager = findViewPager(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (parentPager != null) {
            // Sent for every event, not just ACTION_DOWN, because the framework clears this
            // request whenever a new gesture begins.
            parentPager.requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    //找到其父布局中的ViewPager
    private ViewGroup findViewPager(View view){
        // Starts at the view itself and climbs the parent chain. It stops at the first parent that
        // is not a View, such as the window root, and returns null when no ViewPager is found.
        do {
            if (view instanceof ViewPager) {
                return ((ViewGroup) view);
            }
            if (view != null) {
                ViewParent parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
            }
        } while (view != null);
        return null;
    }

}
