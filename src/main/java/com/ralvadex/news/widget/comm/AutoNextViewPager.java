/*
 * Adds timed page advancing to ScrollViewPager. One Runnable, posted on the view's own message
 * queue, moves one page forward and re-posts itself every INTERVAL_MS while scrolling is true.
 * startAutoScroll and stopAutoScroll set that flag and post or remove the Runnable, and a false
 * autoScroll makes start do nothing. Touch events remove the pending step on press and post a
 * fresh full interval on release.
 */
package com.ralvadex.news.widget.comm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A banner pager that moves to the next page every few seconds while auto scroll is on; a touch
 * holds it until the finger lifts.
 */
public class AutoNextViewPager extends ScrollViewPager {

    private static final long INTERVAL_MS = 4000;

    private boolean autoScroll = true;
    private boolean scrolling;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Ends the loop once scrolling has been turned off.
            if (!scrolling) {
                return;
            }
            // With fewer than two pages, or a pager marked single-page, the move is skipped but
            // the step still re-posts, so pages added later start moving without a new start call.
            if (getAdapter() != null && getAdapter().getCount() > 1 && !isOnlyOne()) {
                setCurrentItem(getCurrentItem() + 1, true);
            }
            postDelayed(this, INTERVAL_MS);
        }
    };

    public AutoNextViewPager(Context context) {
        super(context);
    }

    public AutoNextViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
        if (!autoScroll) {
            stopAutoScroll();
        }
    }

    public void startAutoScroll() {
        startAutoScroll(false);
    }

    /** now: move to the next page at once instead of after the first interval. */
    public void startAutoScroll(boolean now) {
        if (!autoScroll) {
            return;
        }
        // Removing first keeps only one pending step, so calling start twice does not double the
        // speed.
        removeCallbacks(next);
        scrolling = true;
        postDelayed(next, now ? 0 : INTERVAL_MS);
    }

    public void stopAutoScroll() {
        scrolling = false;
        removeCallbacks(next);
    }

    public boolean isAutoScrolling() {
        return scrolling;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A press removes the pending step but leaves scrolling true, so the following release or
        // cancel posts a full interval again.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            removeCallbacks(next);
        } else if ((ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) && scrolling) {
            removeCallbacks(next);
            postDelayed(next, INTERVAL_MS);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
