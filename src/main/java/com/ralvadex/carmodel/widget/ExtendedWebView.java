/*
 * Web view that keeps touch gestures for itself when nested inside a RecyclerView, ViewPager or
 * AppBarLayout. After each layout pass it finds the nearest ancestor of each of those three types
 * and caches them. Every touch event then asks each found ancestor not to intercept, before normal
 * WebView handling. Before the first layout the cached fields are null, so no request is made.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.ralvadex.libcommon.webview.BpWebView;

public class ExtendedWebView extends BpWebView {
    private ViewGroup recyclerParent;
    private ViewGroup viewPagerParent;
    private ViewGroup appBarParent;

    public ExtendedWebView(Context context) {
        super(context);
    }


    public ExtendedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The request is sent on every event, not just the first, because a ViewGroup clears the
        // disallow flag when a new gesture starts.
        if (recyclerParent != null) {
            recyclerParent.requestDisallowInterceptTouchEvent(true);
        }
        if (viewPagerParent != null) {
            viewPagerParent.requestDisallowInterceptTouchEvent(true);
        }
        if (appBarParent != null) {
            appBarParent.requestDisallowInterceptTouchEvent(true);
        }

        return super.onTouchEvent(event);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Ancestors are looked up again on each layout, so a moved view refers to its current
        // parents.
        recyclerParent = findRecyclerAncestor(this);
        viewPagerParent = findViewPagerAncestor(this);
        appBarParent = findAppBarAncestor(this);
    }

    private ViewGroup findRecyclerAncestor(View view) {
        // Walks up getParent from the view itself and returns the first RecyclerView found. The
        // walk ends with null when a parent is not a View, such as the window root.
        View parent = view;
        while (!(parent instanceof RecyclerView)) {
            if (parent != null) {
                ViewParent vp = parent.getParent();
                parent = vp instanceof View ? (View) vp : null;
            }

            if (parent == null) {
                return null;
            }
        }
        return (ViewGroup) parent;
    }

    /**
     * Same walk as findRecyclerAncestor, matching ViewPager instead.
     */
    private ViewGroup findViewPagerAncestor(View view) {
        View parent = view;
        while (!(parent instanceof ViewPager)) {
            if (parent != null) {
                ViewParent vp = parent.getParent();
                parent = vp instanceof View ? (View) vp : null;
            }

            if (parent == null) {
                return null;
            }
        }
        return (ViewGroup) parent;
    }

    /**
     * Same walk as findRecyclerAncestor, matching AppBarLayout instead.
     */
    private ViewGroup findAppBarAncestor(View view) {
        View parent = view;
        while (!(parent instanceof AppBarLayout)) {
            if (parent != null) {
                ViewParent vp = parent.getParent();
                parent = vp instanceof View ? (View) vp : null;
            }

            if (parent == null) {
                return null;
            }
        }
        return (AppBarLayout) parent;
    }
}
