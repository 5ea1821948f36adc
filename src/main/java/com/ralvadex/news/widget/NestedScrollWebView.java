/*
 * Makes a web view take part in vertical nested scrolling, so an enclosing scrolling parent can
 * share each drag with the page. onTouchEvent first offers every move to the parent as a
 * pre-scroll, then dispatches what remains as a scroll, and passes the move to the web view only
 * when the parent took none of it. Every NestedScrollingChild call forwards to one helper created
 * in the constructors. onOverScrolled records whether the page hit its vertical limit, and the
 * next move uses that flag to decide whether the grandparent may intercept touches.
 */
package com.ralvadex.news.widget;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingChildHelper;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ralvadex.libcommon.webview.BpWebView;

public class NestedScrollWebView extends BpWebView implements NestedScrollingChild {
    public static final String TAG = "NestedScrollWebView";
    private int lastY;
    private int nestedOffsetY;
    private NestedScrollingChildHelper childHelper;
    /**
     * Reused on each move: index 1 holds the vertical shift of this view in the window, as
     * reported by the parent.
     */
    private final int[] scrollOffset = new int[2];
    /**
     * Index 1 holds how much of the offered dy the parent consumed in the pre-scroll.
     */
    private final int[] scrollConsumed = new int[2];
    /**
     * Set by onOverScrolled when the page's vertical scroll was clamped at a bound; reset on each
     * down.
     */
    private boolean clampedY;

    public NestedScrollWebView(Context context) {
        super(context);
        initNestedScrolling();
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initNestedScrolling();
    }

    public NestedScrollWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initNestedScrolling();
    }

    /**
     * Creates the helper before enabling, since setNestedScrollingEnabled and every other nested
     * call go through childHelper.
     */
    private void initNestedScrolling() {
        childHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Copy sent to the web view on moves, shifted by the parent's window offsets so the page
        // sees coordinates that match its moved position.
        MotionEvent vtev = MotionEvent.obtain(event);
        int action = MotionEventCompat.getActionMasked(event);

        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0;
        }
        // Read before the offset below, so lastY and dy use the raw local position.
        int y = (int) event.getY();
        // Adds the total shift applied by parents during this gesture; it is reset to zero on each
        // down.
        event.offsetLocation(0, nestedOffsetY);
        boolean result = false;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                result = super.onTouchEvent(event);
                clampedY = false;
                // Stops the view two levels up from taking the gesture while the page may still
                // scroll.
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the page has hit its top or bottom, the grandparent is allowed to intercept
                // again.
                getParent().getParent().requestDisallowInterceptTouchEvent(!clampedY);
                // Positive when the finger moves up; for example, lastY 500 and y 480 give dy 20.
                int dy = lastY - y;
                //先询问父View是否需要消耗Scroll事件
                if (dispatchNestedPreScroll(0, dy, scrollConsumed, scrollOffset)) {
                    dy -= scrollConsumed[1];
                    vtev.offsetLocation(0, scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                }
                //如果父View完全没有消耗，就消耗
                int oldY = getScrollY();
                // Moves the reference back by the view's own window shift, so the next dy does not
                // count that shift twice.
                lastY = y - scrollOffset[1];
                // Only the top is clamped here: with scrollY 30 and dy -50, newScrollY is 0,
                // dyConsumed is -30 and dyUnconsumed -20 goes to the parent.
                int newScrollY = Math.max(0, oldY + dy);
                int dyConsumed = newScrollY - oldY;
                int dyUnconsumed = dy - dyConsumed;
                if (dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, scrollOffset)) {
                    lastY -= scrollOffset[1];
                    vtev.offsetLocation(0, scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                }
                // The page gets the move only when the parent neither consumed part of it nor
                // shifted the view; otherwise the parent's scrolling takes its place.
                if (scrollConsumed[1] == 0
                        && scrollOffset[1] == 0) {
                    result = super.onTouchEvent(vtev);
                    vtev.recycle();
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A second pointer ends the nested scroll just like up or cancel, and interception
                // by the grandparent is allowed again.
                stopNestedScroll();
                result = super.onTouchEvent(event);
                getParent().getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return result;
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        this.clampedY = clampedY;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

}
