/*
 * Turns single taps on RecyclerView rows into onItemClick calls with the tapped row view and its
 * position. onInterceptTouchEvent feeds each event to a GestureDetector and remembers the child
 * under the finger. It never intercepts, so rows still receive their own touches.
 */
package com.ralvadex.rongyun.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener{
    private View childView;
    private RecyclerView recyclerView;
    private GestureDetector gestureDetector;
    public RecyclerItemClickListener(Context context, final OnItemClickListener listener) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap that lands between or outside rows leaves childView null, so no callback
                // fires.
                if (childView != null && listener != null) {
                    listener.onItemClick(childView, recyclerView.getChildPosition(childView));
                }
                return true;
            }
            @Override
            public void onLongPress(MotionEvent e) {
                if (childView != null && listener != null) {

                }
            }
        });
    }

    public interface OnItemClickListener{
        void onItemClick(View view, final int position);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        // The detector runs before childView is updated, so a tap reported on ACTION_UP uses the
        // child found for the previous event, normally the ACTION_DOWN at the same point.
        gestureDetector.onTouchEvent(e);
        childView = view.findChildViewUnder(e.getX(), e.getY());
        recyclerView = view;
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
