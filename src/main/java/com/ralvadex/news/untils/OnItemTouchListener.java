/*
 * Reports taps and long presses on RecyclerView rows as ViewHolder callbacks. Each touch passed to
 * the intercept hook goes into a GestureDetectorCompat, whose listener looks up the row under the
 * finger. Intercept always returns false, so the RecyclerView and its rows keep handling touches
 * as usual. Subclasses override onItemClick and onItemLongPress, which do nothing by default.
 */
package com.ralvadex.news.untils;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 不用重写所有的touch事件，简化了接口。
 */

public abstract class OnItemTouchListener extends RecyclerView.SimpleOnItemTouchListener {

    private RecyclerView recyclerView;
    private android.support.v4.view.GestureDetectorCompat gestureDetector;

    public OnItemTouchListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        gestureDetector = new android.support.v4.view.GestureDetectorCompat(this.recyclerView.getContext(), new TouchGestureListener());
    }

    /*
     *   onInterceptTouchEvent中return true时才会调用此方法
     * */
    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    //true为中断touch事件传递
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Returning false means touches are only observed and never taken over, so the detector is
        // fed here rather than through onTouchEvent above.
        return false;
    }

    /**
     * 单击事件回调
     */
    public void onItemClick(RecyclerView.ViewHolder vh) {

    }

    /**
     * 长按事件回调
     */
    public void onItemLongPress(RecyclerView.ViewHolder vh) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /* 手势监听器
     * 单击返回true(表示事件已被消费)
     */
    private class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // findChildViewUnder returns null for a tap outside every row, such as padding or
            // space below the last item, and then no callback fires.
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
                onItemClick(holder);
            }
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                // This replaces any long-click listener already on the row and makes the row
                // long-clickable. Because the listener returns true, the row's own long click is
                // reported as handled.
                child.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return true;
                    }
                });
            }
            // The value returned here goes unused, since both callers ignore what
            // gestureDetector.onTouchEvent returns.
            return super.onDown(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
                onItemLongPress(holder);
            }
        }
    }

}
