/*
 * A ScrollView with no fading edge that passes every scroll position change to one optional
 * listener, after the normal scroll handling has run.
 */
package com.ralvadex.rongyun.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 自定义ScrllerView
 * 
 */

public class CustomScrollView extends ScrollView {
    private OnScrollListener scrollListener;

    public CustomScrollView(Context context , AttributeSet attrs) {
        super(context, attrs);
        setFadingEdgeLength(0);
    }

    public void setOnScrollListener(OnScrollListener listener){
        scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, scrolling works like a plain ScrollView, and each
        // setOnScrollListener call replaces the previous listener.
        if(scrollListener != null){
            scrollListener.onScroll(l, t, oldl, oldt);
        }
    }

    public interface OnScrollListener {
        void onScroll(int l, int t, int oldl, int oldt);
    }
}
