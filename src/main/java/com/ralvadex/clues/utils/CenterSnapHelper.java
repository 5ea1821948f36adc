/*
 * Snaps a RecyclerView driven by a BannerLayoutManager so that one item comes to rest at the
 * center. attachToRecyclerView installs this object as the fling listener and adds a scroll
 * listener, then creates the Scroller and snaps once straight away. A fling becomes a
 * smoothScrollToPosition a whole number of items away. When scrolling then goes idle, snapToCenter
 * scrolls by whatever offset is still left. The isSnapping flag is shared by the scroll listener
 * and snapToCenter, and it stops the idle that ends a snap scroll from starting another snap.
 */
package com.ralvadex.clues.utils;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

public class CenterSnapHelper extends RecyclerView.OnFlingListener {

    /**
     * True while a centering scroll started by snapToCenter is running. It is cleared on the next
     * idle after movement, or at once when there was nothing to move.
     */
    private boolean isSnapping = false;

    Scroller flingScroller;
    RecyclerView recyclerView;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        // Set by any nonzero onScrolled delta, so an idle state reached without movement, such as
        // a touch with no drag, triggers no snap.
        boolean hasScrolled = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Cast without a check; attachToRecyclerView only adds this listener when the layout
            // manager is a BannerLayoutManager.
            BannerLayoutManager layoutManager = (BannerLayoutManager) recyclerView.getLayoutManager();
            BannerLayoutManager.OnPageChangeListener pageListener = layoutManager.onPageChangeListener;
            if (pageListener != null) {
                pageListener.onPageScrollStateChanged(newState);
            }

            // The first idle after movement snaps; the idle that ends that snap scroll takes the
            // else branch and only clears the flag, so snapping does not repeat forever.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && hasScrolled) {
                hasScrolled = false;
                if (!isSnapping) {
                    isSnapping = true;
                    snapToCenter(layoutManager, pageListener);
                } else {
                    isSnapping = false;
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dx != 0 || dy != 0) {
                hasScrolled = true;
            }
        }
    };


    @Override
    public boolean onFling(int velocityX, int velocityY) {
        BannerLayoutManager layoutManager = (BannerLayoutManager) recyclerView.getLayoutManager();

        if (layoutManager == null) {
            return false;
        }

        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return false;
        }

        // An infinite layout can always be flung; a finite one sitting at either end offset
        // returns false, which leaves the fling to the RecyclerView's default handling.
        if (layoutManager.isInfinite()) {
            // 可以滚动
        } else {
            if (layoutManager.offset == layoutManager.getMaxOffset()
                    || layoutManager.offset == layoutManager.getMinOffset()) {
                return false;
            }
        }

        int minFlingVelocity = recyclerView.getMinFlingVelocity();
        // Simulates a fling from 0 with unbounded limits and reads only its final position, which
        // turns the velocity into a travel distance in pixels.
        flingScroller.fling(0, 0, velocityX, velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE,
                Integer.MIN_VALUE, Integer.MAX_VALUE);

        if (layoutManager.orientation == 1 &&
                Math.abs(velocityY) > minFlingVelocity) {
            int currentPosition = layoutManager.getCurrentPosition();
            // Converts travel into a count of items: a final Y of 1000 with an interval of 300 and
            // a distance ratio of 1 gives 3, so the target is the current position plus 3, or
            // minus 3 when reversed. Orientation 1 is handled on the y axis, here and in
            // snapToCenter.
            int distance = (int) (flingScroller.getFinalY() / layoutManager.interval / layoutManager.getDistanceRatio());
            recyclerView.smoothScrollToPosition(layoutManager.isReversed() ? currentPosition - distance :
                    currentPosition + distance);
            return true;
        } else if (layoutManager.orientation == 0 &&
                Math.abs(velocityX) > minFlingVelocity) {
            int currentPosition = layoutManager.getCurrentPosition();
            int distance = (int) (flingScroller.getFinalX() / layoutManager.interval / layoutManager.getDistanceRatio());
            recyclerView.smoothScrollToPosition(layoutManager.isReversed() ? currentPosition - distance :
                    currentPosition + distance);
            return true;
        }

        return true;
    }


    /**
     * Passing the view already held does nothing, passing another detaches from the old one first,
     * and null only detaches. A layout manager other than BannerLayoutManager leaves the view
     * stored but attaches no listeners.
     */
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        if (this.recyclerView == recyclerView) {
            return; // nothing to do --- 不需要在设置一个recycler
        }
        if (this.recyclerView != null) {
            detachListeners();
        }
        this.recyclerView = recyclerView;
        if (this.recyclerView != null) {

            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (!(layoutManager instanceof BannerLayoutManager)) {
                return;
            }

            attachListeners();

            // Created in the same call that registers the fling listener, so it exists before
            // onFling reads it without a null check.
            flingScroller = new Scroller(recyclerView.getContext(), new DecelerateInterpolator());

            // 立即刷新一次
            BannerLayoutManager manager = (BannerLayoutManager) layoutManager;
            snapToCenter(manager, manager.onPageChangeListener);
        }
    }


    /**
     * Scrolls by the layout manager's distance to center, along y for orientation 1 and along x
     * otherwise, and reports the current position to the page listener in both cases.
     */
    void snapToCenter(BannerLayoutManager manager, BannerLayoutManager.OnPageChangeListener pageListener) {
        int delta = manager.getOffsetToCenter(); // 调整到中间位置的偏移距离
        if (delta != 0) {
            // 说明没有最好放置～～
            if (manager.getOrientation() == 1) {
                recyclerView.smoothScrollBy(0, delta);
            } else {
                recyclerView.smoothScrollBy(delta, 0);
            }
        } else {
            // No scroll will follow, so no idle state will arrive to clear the flag; it is cleared
            // here instead.
            isSnapping = false;
        }

        if (pageListener != null) {
            pageListener.onPageSelected(manager.getCurrentPosition());
        }
    }


    /**
     * Throws when the view already has a fling listener, because a RecyclerView holds only one.
     */
    void attachListeners() throws IllegalStateException {
        if (recyclerView.getOnFlingListener() != null) {
            throw new IllegalStateException("An instance of OnFlingListener already set.");
        }

        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setOnFlingListener(this);
    }


    /**
     * Undoes both registrations made by attachListeners; called before moving to a different view.
     */
    void detachListeners() {
        recyclerView.removeOnScrollListener(scrollListener); // 清除
        recyclerView.setOnFlingListener(null); // 清除
    }

}
