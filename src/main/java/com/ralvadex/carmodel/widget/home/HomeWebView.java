/*
 * A BpWebView that acts as a nested-scrolling child through NestedScrollingChildHelper. On each
 * vertical move it offers the delta to a nested-scrolling parent first, lets itself handle the
 * rest, then reports the consumed and unconsumed parts. After each layout it looks for an
 * enclosing ViewPager and asks it not to intercept while a drag is in progress, releasing it on
 * up, cancel or a second finger. nestedOffsetY collects how far the view moved in the window
 * during one gesture, and is added to every event so coordinates stay in one frame until the next
 * ACTION_DOWN.
 */
package com.ralvadex.carmodel.widget.home;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.NestedScrollingChildHelper;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.ralvadex.libcommon.webview.BpWebView;

public class HomeWebView  extends BpWebView {

    private int nestedOffsetY;
    /**
     * Null when there is no ViewPager ancestor, and then every disallow-intercept call is skipped.
     */
    private ViewGroup parentPager;
    /**
     * Previous Y in the event's own coordinates, read before the nested offset is added, then
     * reduced by the window offsets reported by the nested dispatches.
     */
    private int lastY;
    /**
     * Reused buffers, not reallocated per event. By argument position, scrollOffset receives the
     * parent's consumed distance from the pre-scroll, and scrollConsumed receives the view's
     * window offset from both dispatches.
     */
    private final int[] scrollConsumed = new int[2];
    private final int[] scrollOffset = new int[2];
    /**
     * While false, a move keeps the pager from intercepting; once onOverScrolled sets it true, the
     * pager may take the gesture.
     */
    private boolean isOverScrolled;
    private NestedScrollingChildHelper nestedHelper;

    public HomeWebView(Context context) {
        super(context);
        initNestedScroll();
    }

    public HomeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initNestedScroll();
    }

    public HomeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initNestedScroll();
    }

    private void initNestedScroll() {
        // Created right after super returns, before nested scrolling is enabled, because the
        // overrides below all delegate to it.
        nestedHelper = new NestedScrollingChildHelper(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setNestedScrollingEnabled(true);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Searched again on every layout, so a change of ancestors is picked up on the next pass.
        parentPager = findViewPager(this);
    }

    /**
     * Walks up from the given view until it reaches a ViewPager, or a parent that is not a View
     * (such as the view root), which yields null.
     */
    private ViewGroup findViewPager(View view){
        while (!(view instanceof ViewPager)){
            if(view != null){
                ViewParent parent = view.getParent();
                if(parent instanceof View){
                    view = (View) parent;
                } else {
                    view = null;
                }
            }
            if(view == null){
                return null;
            }
        }
        return (ViewPager) view;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean returnValue = false;
        // Copy that receives the extra consumed offsets during a move and goes to super. It is
        // recycled before returning.
        MotionEvent mEvent = MotionEvent.obtain(ev); //复制MotionEvent对象
        final int action = MotionEventCompat.getActionMasked(ev);
        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0; //一次嵌套滑动开始，把偏移量初始化0
        }
        // Read before the offset is applied, so lastY and deltaY work in unshifted coordinates.
        int nowY = (int) ev.getY();
        ev.offsetLocation(0, nestedOffsetY);
        mEvent.offsetLocation(0, nestedOffsetY);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (parentPager != null) {
                    isOverScrolled = false;
                    parentPager.requestDisallowInterceptTouchEvent(true);
                }
                lastY = nowY;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                }
                returnValue = super.onTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (parentPager != null) {
                    parentPager.requestDisallowInterceptTouchEvent(!isOverScrolled);
                }
                // Positive when the finger moves up, for example lastY 400 and nowY 370 give 30.
                int deltaY = lastY - nowY;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (dispatchNestedPreScroll(0, deltaY, scrollOffset, scrollConsumed)) {
                        deltaY -= scrollOffset[1];//减去parent打算displacement的距离，剩余的距离交给自己消耗
                        mEvent.offsetLocation(0, scrollConsumed[1]);//x, y 代表你要移动的距离
                        nestedOffsetY += scrollConsumed[1];
                    }
                }

                // Taking off the window offset stops the view's own movement from inflating the
                // next delta.
                lastY = nowY - scrollConsumed[1];
                int oldY = getScrollY();
                // Clamped at 0 because scrolling cannot go above the top. For example, scrollY 30
                // and deltaY -50 give newScrollY 0, dyConsumed -30 and dyUnconsumed -20, which is
                // the part offered to the parent.
                int newScrollY = Math.max(0, oldY + deltaY);
                int dyConsumed = newScrollY - oldY;
                int dyUnconsumed = deltaY - dyConsumed;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, scrollConsumed)) {
                        lastY -= scrollConsumed[1];
                        mEvent.offsetLocation(0, scrollConsumed[1]);
                        nestedOffsetY += scrollConsumed[1];
                    }
                }
                // The WebView scrolls itself only here, using the shifted copy; the values above
                // are just reported to the parent.
                returnValue = super.onTouchEvent(mEvent);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            // A second finger is handled like the end of the gesture: the pager is released and
            // nested scrolling stops.
            case MotionEvent.ACTION_POINTER_DOWN:
                if (parentPager != null) {
                    parentPager.requestDisallowInterceptTouchEvent(false);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    stopNestedScroll();
                }
                returnValue = super.onTouchEvent(ev);
                break;
            // Any other action, such as ACTION_POINTER_UP, returns false without reaching super.
            default:
                break;
        }
        mEvent.recycle();
        return returnValue;

    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        isOverScrolled = clampedX;
    }
    /**
     * These overrides route the whole nested-scrolling child API to nestedHelper, so the dispatch
     * calls in onTouchEvent reach the nested-scrolling parent.
     */
    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        nestedHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return nestedHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return nestedHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        nestedHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return nestedHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed,
                                        int dyUnconsumed, int[] offsetInWindow) {
        return nestedHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
                offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return nestedHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nestedHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return nestedHelper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
