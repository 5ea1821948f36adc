/*
 * Makes a smooth scroll end with the target item's start edge lined up with the list's start edge.
 * Each call to smoothScrollToPosition builds a fresh TopSnapScroller, gives it the target position
 * and starts it. The scroller overrides only the distance calculation and ignores the snap
 * preference.
 */
package com.ralvadex.carmodel.widget.layoutmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 平滑滚动时让目标item停在recyclerview顶端
 */
public class TopLayoutManager extends LinearLayoutManager {


    public TopLayoutManager(Context context) {
        super(context);
    }

    public TopLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public TopLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }



    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller topSmoothScroller = new TopSnapScroller(recyclerView.getContext());
        topSmoothScroller.setTargetPosition(position);
        startSmoothScroll(topSmoothScroller);
    }

    private static class TopSnapScroller extends LinearSmoothScroller {
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // The offset is always the view's start moved onto the box start, so an item at 300px
            // in a box starting at 0 gives -300 and ends at the top, even if it was already fully
            // visible.
            return boxStart - viewStart;
        }

        TopSnapScroller(Context context) {
            super(context);
        }
    }

}
