/*
 * Turns a LinearLayoutManager into a pager that moves one item at a time, and reports page changes
 * to an OnPageChangeListener. A PagerSnapHelper, attached when the manager joins a RecyclerView,
 * snaps each scroll to a single child. scrollHorizontallyBy and scrollVerticallyBy record the last
 * scroll delta, and the child-detach callback uses its sign to tell onPageChanged the direction.
 * onPageSelected is sent from the idle branch of onScrollStateChanged, and onChildViewChanged when
 * a child attaches while one child is laid out. Every callback checks for a null listener, so
 * setPageListener may be called at any time.
 */
package com.ralvadex.shortvideo.videodetail;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class PagerLayoutManager extends LinearLayoutManager {

    /**
     * Created in both constructors so it already exists when onAttachedToWindow attaches it.
     */
    private PagerSnapHelper snapHelper;
    private OnPageChangeListener pageListener;
    /**
     * Only the sign is read. A value of 0 or more passes true to onPageChanged and a negative
     * value passes false; the value holds until the next scroll call.
     */
    private int scrollDelta; //用来保存当前的滑动状态，在滑动状态改变后，判断是以哪个方向切换到哪个方向 来决定 调用 pageListener 的哪个方法
    private RecyclerView recyclerView;

    public PagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
        initSnapHelper();
    }

    public PagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        initSnapHelper();
    }

    private void initSnapHelper() {

        // Subclassed only to hook findTargetSnapPosition, which runs when a fling picks its target
        // item.
        snapHelper = new PagerSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                int target = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);

                // 目标位置为 0 时，按滑动已停止处理
                if (target == 0) {
                    // This goes through the idle branch of onScrollStateChanged below, so onPageSelected can
                    // fire here at fling time as well as when scrolling stops.
                    PagerLayoutManager.this.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
                }

                // The target is returned unchanged; the hook only adds a notification.
                return target;
            }
        };

    }

    /**
     * Registered in onAttachedToWindow and removed in onDetachedFromWindow, so it receives
     * callbacks only between those two calls.
     */
    private RecyclerView.OnChildAttachStateChangeListener childAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {

            // onChildViewChanged is sent only when getChildCount() returns 1.
            if (pageListener != null && getChildCount() == 1) {
                pageListener.onChildViewChanged(view);
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            // A detaching child is the page being scrolled away from. For example, a last delta of
            // +30 reports true with that child's adapter position.
            if (scrollDelta >= 0) {
                if (pageListener != null) {
                    pageListener.onPageChanged(true, getPosition(view), view);
                }
            } else {
                if (pageListener != null) {
                    pageListener.onPageChanged(false, getPosition(view), view);
                }
            }
        }
    };

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // attachToRecyclerView installs the helper's fling and scroll handling on the view, which
        // makes each scroll settle on one item.
        snapHelper.attachToRecyclerView(view);
        recyclerView = view;
        recyclerView.addOnChildAttachStateChangeListener(childAttachListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // Uses the view passed in rather than the stored recyclerView field.
        view.removeOnChildAttachStateChangeListener(childAttachListener);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // findSnapView returns the child closest to the snap point, or null when no child
                // is laid out.
                View view = snapHelper.findSnapView(this);
                if (view != null) {
                    int positiion = getPosition(view);

                    if (pageListener != null) {
                        // Requiring exactly one child means the call is made only while a single
                        // page is laid out, not while two pages are partly on screen.
                        if (getChildCount() == 1) {
                            // The second argument is true only for the last position, e.g. 9 when
                            // getItemCount() returns 10.
                            pageListener.onPageSelected(positiion, positiion == getItemCount() - 1, view);
                        }

                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int scrollHorizontallyBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Stored before delegating so that the detach callback, which can run during this scroll,
        // sees the current direction.
        scrollDelta = delta;
        return super.scrollHorizontallyBy(delta, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scrollDelta = delta;
        return super.scrollVerticallyBy(delta, recycler, state);
    }


    public void setPageListener(OnPageChangeListener pageListener) {
        this.pageListener = pageListener;
    }
}
