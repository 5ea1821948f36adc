/*
 * Turns a LinearLayoutManager into a one-item-per-page pager by attaching a PagerSnapHelper to the
 * RecyclerView it is placed in, and reports page events to an OnPageChangeListener. The last
 * scroll delta from scrollHorizontallyBy or scrollVerticallyBy is kept in scrollDx, and the
 * child-detach callback reads its sign to tell which way the list moved. When scrolling goes idle,
 * the position of the snapped view is reported as selected, along with whether it is the last
 * item. Attach and select events are sent only in vertical orientation, and snapToCurrentView
 * needs onAttachedToWindow to have stored the RecyclerView first.
 */
package com.ralvadex.news.comm.view.viewpager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ViewPagerLayoutManager extends LinearLayoutManager {
    private static final String TAG = "ViewPagerLayoutManager";
    private OnPageChangeListener pageListener;
    private RecyclerView recyclerView;
    private PagerSnapHelper snapHelper;
    private int scrollDx;
    /**
     * Registered on the RecyclerView in onAttachedToWindow; attach events go to the listener only
     * for vertical lists, while detach events go in either orientation.
     */
    private RecyclerView.OnChildAttachStateChangeListener childAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            if (pageListener != null && getOrientation() == RecyclerView.VERTICAL)
                pageListener.onPageAttached();
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            // A zero or positive last delta is reported as true and a negative one as false; for
            // example, after scrollVerticallyBy(-30) a detaching child is reported with false.
            if (scrollDx >= 0) {
                if (pageListener != null)
                    pageListener.onPageDetached(true, getPosition(view));
            } else {
                if (pageListener != null)
                    pageListener.onPageDetached(false, getPosition(view));
            }
        }
    };

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
        initSnapHelper();
    }

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        initSnapHelper();
    }

    private void initSnapHelper() {
        snapHelper = new PagerSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                int targetPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                // When the fling target is the first item, the idle handling runs at once, so a
                // selection is reported for whichever view is snapped now instead of waiting for
                // the scroll to settle.
                if (targetPosition == 0) onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
                return targetPosition;
            }
        };
    }

    /**
     * 滑动到除当前item以外的其他item时 手动回滚到当前item
     */
    public void snapToCurrentView() {
        // Does nothing until onAttachedToWindow has stored the RecyclerView.
        if (recyclerView == null || snapHelper == null)
            return;
        View view = snapHelper.findSnapView(ViewPagerLayoutManager.this);
        if (view == null)
            return;
        int[] offset = snapHelper.calculateDistanceToFinalSnap(ViewPagerLayoutManager.this, view);
        // Scrolls only for a nonzero distance, so a page that is already aligned causes no scroll.
        if (offset != null && (offset[0] != 0 || offset[1] != 0)) {
            recyclerView.smoothScrollBy(offset[0], offset[1]);
        }
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        this.recyclerView = view;
        // Removing before adding keeps the listener from being registered twice if the manager is
        // attached again.
        recyclerView.removeOnChildAttachStateChangeListener(childAttachListener);
        recyclerView.addOnChildAttachStateChangeListener(childAttachListener);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                View view = snapHelper.findSnapView(ViewPagerLayoutManager.this);
                if (view == null) break;
                int position = getPosition(view);
                if (pageListener != null) {
                    if (getOrientation() == RecyclerView.VERTICAL) {
                        // The flag is true only for the last position; with 5 items, position 4
                        // gives true and positions 0 to 3 give false.
                        pageListener.onPageSelected(position, position != getItemCount() - 1 ? false : true);
                    }
                }
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                snapHelper.findSnapView(ViewPagerLayoutManager.this);
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                snapHelper.findSnapView(ViewPagerLayoutManager.this);
                break;
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The vertical override writes the same field, so scrollDx always holds the delta of the
        // most recent scroll in either direction.
        this.scrollDx = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        this.scrollDx = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.pageListener = listener;
    }
}
