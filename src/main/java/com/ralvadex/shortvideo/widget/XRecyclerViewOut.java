/*
 * A RecyclerView that pauses Glide image requests while the list drags or settles and resumes them
 * when it is idle. Its intercept logic remembers where the tracked pointer went down and claims a
 * move only once the travel passes touch slop along an axis the layout manager can scroll.
 * Gestures along the other axis therefore stay with the children. setScrollingTouchSlop keeps the
 * local mTouchSlop matched with the slop chosen for the base class.
 */
package com.ralvadex.shortvideo.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewConfigurationCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.bumptech.glide.Glide;

public class XRecyclerViewOut extends RecyclerView {
    private static final int INVALID_POINTER_ID = -1;

    /**
     * Pointer whose start point is measured; each new down, primary or secondary, replaces it.
     */
    private int mActivePointerId = INVALID_POINTER_ID;//手指的ID

    private int mInitialX;

    private int mInitialY;

    private int mTouchSlop;

    public XRecyclerViewOut(Context context) {
        super(context);
        init();
    }

    public XRecyclerViewOut(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public XRecyclerViewOut(Context context, @android.support.annotation.Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Starts at the default scaled slop; setScrollingTouchSlop may switch it to the larger
        // paging slop.
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        addOnScrollListener(new GlideScrollListener());
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        super.setScrollingTouchSlop(slopConstant);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        // An unrecognised constant leaves mTouchSlop unchanged.
        switch (slopConstant) {
            default:
                break;
            case TOUCH_SLOP_DEFAULT:
                mTouchSlop = vc.getScaledTouchSlop();
                break;
            case TOUCH_SLOP_PAGING:
                mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
                break;
        }
    }

    /**
     * An inner class, so getContext() here is the list's context, shared with the outer view.
     */
    private class GlideScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Nothing is paused or resumed once the Activity is finishing.
            if (getContext() instanceof Activity && ((Activity) getContext()).isFinishing()) {
                return;
            }
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    // The isDestroyed check is needed because Glide.with rejects a destroyed
                    // Activity with an exception.
                    if (getContext() != null && getContext() instanceof Activity
                            && !((Activity) getContext()).isDestroyed()) {
                        Glide.with(getContext()).resumeRequests();
                    }
                    break;
                // Both dragging and settling pause requests; only a return to idle resumes them.
                case RecyclerView.SCROLL_STATE_DRAGGING:
                case RecyclerView.SCROLL_STATE_SETTLING:
                    if (getContext() != null && getContext() instanceof Activity
                            && !((Activity) getContext()).isDestroyed()) {
                        Glide.with(getContext()).pauseRequests();
                    }
                    break;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        final int action = MotionEventCompat.getActionMasked(ev);
        final int activePointerIndex = MotionEventCompat.getActionIndex(ev);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mActivePointerId = MotionEventCompat.getPointerId(ev, 0);
                // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest
                // pixel, so 10.6 becomes 11.
                mInitialX = (int) (ev.getX() + 0.5f);
                mInitialY = (int) (ev.getY() + 0.5f);
                return super.onInterceptTouchEvent(ev);

            case MotionEvent.ACTION_POINTER_DOWN: {
                // A second finger becomes the tracked pointer, and measurement restarts from where
                // it touched down.
                mActivePointerId = MotionEventCompat.getPointerId(ev, activePointerIndex);
                mInitialX = (int) (MotionEventCompat.getX(ev, activePointerIndex) + 0.5f);
                mInitialY = (int) (MotionEventCompat.getY(ev, activePointerIndex) + 0.5f);
                return super.onInterceptTouchEvent(ev);
            }

            case MotionEvent.ACTION_MOVE: {
                final int index = MotionEventCompat.findPointerIndex(ev, mActivePointerId);
                // A negative index means the tracked pointer is missing from this event, so the
                // move is not intercepted.
                if (index < 0) {
                    return false;
                }

                final int x = (int) (MotionEventCompat.getX(ev, index) + 0.5f);
                final int y = (int) (MotionEventCompat.getY(ev, index) + 0.5f);
                // Once a scroll is under way, the base class alone decides.
                if (getScrollState() == SCROLL_STATE_DRAGGING) {
                    return super.onInterceptTouchEvent(ev);
                }

                final int dx = x - mInitialX;
                final int dy = y - mInitialY;
                boolean startScroll = false;
                final boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
                final boolean canScrollVertically = getLayoutManager().canScrollVertically();

                // With slop 8 and a horizontal-only layout, a move of dx 12, dy 20 fails because
                // |dx| < |dy| and vertical scroll is impossible, so the vertical drag stays with
                // the child. When both axes scroll, passing slop on either axis is enough.
                if (canScrollHorizontally && Math.abs(dx) > mTouchSlop &&
                        (Math.abs(dx) >= Math.abs(dy) || canScrollVertically)) {
                    startScroll = true;
                }
                if (canScrollVertically && Math.abs(dy) > mTouchSlop &&
                        (Math.abs(dy) >= Math.abs(dx) || canScrollHorizontally)) {
                    startScroll = true;
                }
                // Short-circuiting means the base class sees this move only when an axis has
                // qualified, and it must still agree to intercept.
                return startScroll && super.onInterceptTouchEvent(ev);

            }
            // Up, cancel and pointer-up events go straight to the base class, which keeps its own
            // gesture state in step.
            default:
                return super.onInterceptTouchEvent(ev);
        }
    }

}
