/*
 * A collapsing header container: the first child is a header that scrolls out of sight by moving
 * this view's own scrollY between minScrollY (0) and maxScrollY (header height minus topOffset)
 * before the inner content scrolls. dispatchTouchEvent handles each gesture itself before passing
 * it to the children. A down records the start point and stops any fling, a vertical move scrolls
 * this container, and an up starts a Scroller fling. computeScroll then steps that fling and, once
 * the header is fully collapsed during an upward fling, hands the rest of the velocity to the
 * current scrollable child through ScrollableHelper. All movement goes through the clamping
 * scrollTo, which keeps currentScrollY and notifies the listener.
 */
package com.ralvadex.carmodel.widget.header_viewpager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.ralvadex.carmodel.R;

public class HeaderViewPager extends LinearLayout {

    /**
     * Set through setDisallowIntercept and reset on each ACTION_DOWN; while true, move events no
     * longer scroll this container but are still passed to the children.
     */
    private boolean disallowIntercept;

    private View headerView;
    /**
     * The header's measured height from the last onMeasure; it is also the boundary used to decide
     * whether a touch began on the header.
     */
    private int childHeight;

    /**
     * Start point of the current gesture; the drag direction is judged from the total distance to
     * it, not per event.
     */
    private float downX;
    private float downY;
    /**
     * Y of the previous move event, so each move scrolls only by its own step.
     */
    private float lastMoveY;
    /**
     * Becomes true once vertical travel passes the touch slop and exceeds horizontal travel; a
     * later clearly horizontal move can turn it off again, and each down clears it.
     */
    private boolean isVerticalDrag = false;

    private VelocityTracker velocityTracker;
    private Scroller scroller;
    /**
     * Scroller Y seen at the previous computeScroll step, used to apply downward flings as
     * per-frame deltas.
     */
    private int lastScrollY;
    private ScrollableHelper scrollableHelper;

    /**
     * Part of the header that stays visible when fully collapsed, read from the
     * carmodel_hvp_topOffset attribute (default 0).
     */
    private int topOffset = 0;

    //按下位置是否位于头部区域
    private boolean touchInScrollableRegion;

    //滑动参数
    private int maxScrollY = 0;
    private int minScrollY = 0;
    /**
     * Last clamped value passed to scrollTo; the at-max and at-min checks compare against it
     * rather than getScrollY().
     */
    private int currentScrollY;

    /**
     * Chosen on ACTION_UP from the sign of the Y velocity: a positive velocity (finger moving
     * down) means SCROLL_DIRECTION_DOWN, anything else UP.
     */
    private int flingDirection;
    private static final int SCROLL_DIRECTION_UP = 1;
    private static final int SCROLL_DIRECTION_DOWN = 2;

    private int minFlingVelocity;
    private int maxFlingVelocity;
    private int touchSlop;

    private int sdkVersion;

    public HeaderViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.carmodel_HeaderViewPager);
        topOffset = (int) typedArray.getDimension(R.styleable.carmodel_HeaderViewPager_carmodel_hvp_topOffset, topOffset);
        typedArray.recycle();

        scroller = new Scroller(context);
        scrollableHelper = new ScrollableHelper();
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        sdkVersion = Build.VERSION.SDK_INT;
    }

    public HeaderViewPager(Context context) {
        this(context, null);
    }

    public HeaderViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The first child is taken as the header and made clickable, so it consumes the touches that
     * land on it.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        headerView = getChildAt(0);
        if (headerView != null) {
            if (!headerView.isClickable()) {
                headerView.setClickable(true);
            }
        }
    }

    /**
     * Requires at least one child. The height spec is enlarged by maxScrollY so the content still
     * fills the original height once the header is scrolled away; e.g. a 1000px container with a
     * 300px header and topOffset 100 gives maxScrollY 200 and an exact height of 1200.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        headerView = getChildAt(0);
        measureChildWithMargins(headerView, widthMeasureSpec, 0, 0, 0);
        childHeight = headerView.getMeasuredHeight();
        // Recomputed on every measure, so a new value from setTopOffset takes effect only on the
        // next measure pass.
        maxScrollY = childHeight - topOffset;
        //高度增加头部可滚动的距离
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + maxScrollY, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setDisallowIntercept(boolean disallowIntercept) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
        this.disallowIntercept = disallowIntercept;
    }

    /**
     * Returns true for the whole gesture so this view keeps receiving its events, while still
     * forwarding them to the children; the result only differs on the cancelled ACTION_UP path.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float currentX = event.getX();
        float currentY = event.getY();
        boolean shouldIntercept = true;
        float deltaX = Math.abs(currentX - downX);
        float deltaY = Math.abs(currentY - downY);

        trackVelocity(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                disallowIntercept = false;
                isVerticalDrag = false;
                downX = currentX;
                downY = currentY;
                lastMoveY = currentY;
                // Compares in content coordinates: with a 300px header scrolled by 200, a touch at
                // y 80 gives 280 <= 300, so it counts as a touch on the header.
                updateTouchRegion((int) currentY, childHeight, getScrollY());

                // A new touch stops any running fling of this container.
                scroller.abortAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!disallowIntercept) {
                    // Positive when the finger moves up, which scrolls the content up; the +0.5 in
                    // scrollBy rounds positive steps, e.g. 2.6 becomes 3.
                    float movedY = lastMoveY - currentY;
                    lastMoveY = currentY;

                    // While both distances stay within the slop, or are equal, the previous
                    // classification is kept.
                    if (deltaX > touchSlop && deltaX > deltaY) {
                        isVerticalDrag = false;
                    } else if (deltaY > touchSlop && deltaY > deltaX) {
                        isVerticalDrag = true;
                    }

                    //处理当前容器的滚动
                    if (isVerticalDrag) {
                        //头部未完全折叠、内容已滚动至顶部或按在头部区域时，滚动当前容器
                        if (!isAtMaxScroll() || scrollableHelper.isAtTop() || touchInScrollableRegion) {
                            // scrollBy clamps, so once the header is collapsed further upward
                            // moves do nothing here and only the child, which also receives this
                            // event, scrolls.
                            scrollBy(0, (int) (movedY + 0.5));
                            invalidate();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isVerticalDrag) {
                    // Velocity in pixels per second, capped at the system maximum fling velocity.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float velocityY = velocityTracker.getYVelocity();
                    flingDirection = velocityY > 0 ? SCROLL_DIRECTION_DOWN : SCROLL_DIRECTION_UP;
                    // The velocity is negated because an upward finger velocity is negative but
                    // must increase scrollY; the Y bounds are unlimited because clamping is done
                    // by scrollTo while computeScroll runs.
                    scroller.fling(0, getScrollY(), 0, -(int) velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
                    lastScrollY = getScrollY();
                    invalidate();

                    //滑动过则取消子View的点击事件
                    if (deltaX > touchSlop || deltaY > touchSlop) {
                        if (touchInScrollableRegion || !isAtMaxScroll()) {//按在头部区域，或头部未完全折叠时取消
                            // The children receive ACTION_CANCEL instead of UP so a click that
                            // began under the finger does not fire; the original action is
                            // restored afterwards.
                            int action = event.getAction();
                            event.setAction(MotionEvent.ACTION_CANCEL);
                            shouldIntercept = super.dispatchTouchEvent(event);
                            event.setAction(action);
                            return shouldIntercept;
                        }
                    }
                }
                releaseVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                releaseVelocityTracker();
                break;
        }
        // Every other path forwards the event unchanged, so children scroll and click alongside
        // this container.
        super.dispatchTouchEvent(event);

        return shouldIntercept;
    }


    /**
     * @param downY       按下时Y坐标值
     * @param containerH  头部高度
     * @param scrollY     已滚动距离
     */
    private void updateTouchRegion(int downY, int containerH, int scrollY) {
        touchInScrollableRegion = downY + scrollY <= containerH;
    }

    /**
     * The tracker is created lazily on the first event and released on UP or CANCEL, so each
     * gesture starts with a fresh one.
     */
    private void trackVelocity(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Runs during drawing; each invalidate() requests another frame, which keeps the fling
     * advancing until it is aborted or finished.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            //滚动内部
            int currY = scroller.getCurrY();
            if (flingDirection == SCROLL_DIRECTION_UP) {//上滑
                if (isAtMaxScroll()) {
                    //分发惯性至可滚动区域
                    int remain = scroller.getFinalY() - currY;
                    // The remaining distance is the scroller's final Y minus its current Y, e.g.
                    // 1500 - 400 = 1100px, passed on with the remaining time so the child
                    // continues the motion.
                    int duration = getRemainingDuration(scroller.getDuration(), scroller.timePassed());
                    scrollableHelper.flingScrollableView(getScrollVelocity(remain, duration), remain, duration);
                    scroller.abortAnimation();
                    return;
                } else {
                    scrollTo(0, currY);
                    invalidate();
                }
            } else {//下滑
                // A downward fling moves the header only while the child is at its top or the
                // touch began on the header; otherwise the scroller keeps running with nothing
                // moved, so the header starts opening once the child reaches its top.
                if (scrollableHelper.isAtTop() || touchInScrollableRegion) {
                    //分发自身滚动，置于下滑底部时停止分发滚动
                    int dy = currY - lastScrollY;
                    // Applies the frame delta to the real scroll position rather than jumping to
                    // currY, because scroller Y and scrollY diverge once clamping has held the
                    // view at a limit.
                    scrollTo(0, getScrollY() + dy);
                    // Stops the fling as soon as the header is fully expanded.
                    if (currentScrollY <= minScrollY) {
                        scroller.abortAnimation();
                        return;
                    }
                }
                invalidate();
            }
            lastScrollY = currY;
        }
    }

    /***
     * 获取当前惯性速率
     * @param dy 滚动距离
     * @param duration 滚动时间
     * @return 速率
     */
    @SuppressLint("NewApi")
    private int getScrollVelocity(int dy, int duration) {
        // On API 14 and above this uses the Scroller's current velocity; otherwise distance
        // divided by duration.
        if (scroller == null)
            return 0;

        if (sdkVersion >= 14) {
            return (int) scroller.getCurrVelocity();
        } else {
            return dy / duration;
        }
    }

    /**
     * Clamps the target before delegating; View.scrollBy itself calls scrollTo, so the override
     * below also runs and updates currentScrollY.
     */
    @Override
    public void scrollBy(int x, int y) {
        int oldY = getScrollY();
        int newY = oldY + y;
        if (newY >= maxScrollY) {
            newY = maxScrollY;
        } else if (newY <= minScrollY) {
            newY = minScrollY;
        }
        super.scrollBy(x, newY - oldY);
    }

    /**
     * Every scroll of this view passes here; y is clamped to [minScrollY, maxScrollY], and the
     * listener is told even when the value does not change.
     */
    @Override
    public void scrollTo(int x, int y) {
        if (y >= maxScrollY) {
            y = maxScrollY;
        } else if (y <= minScrollY) {
            y = minScrollY;
        }
        currentScrollY = y;
        if (scrollListener != null) {
            scrollListener.onScrollChanged(y, maxScrollY);
        }
        super.scrollTo(x, y);
    }

    /***
     * 获取剩余滚动时间
     * @param duration 滚动时间
     * @param passed 已滚动时间
     * @return 剩余滚动时间
     */
    private int getRemainingDuration(int duration, int passed) {
        return duration - passed;
    }

    /**
     * 返回最大可滚动的Y坐标
     */
    public int getMaxY() {
        return maxScrollY;
    }

    /**
     * 是否滑动到最大距离
     */
    public boolean isAtMaxScroll() {
        return currentScrollY == maxScrollY;
    }

    /**
     * 是否滑动到最小距离
     */
    public boolean isAtMinScroll() {
        return currentScrollY == minScrollY;
    }


    /**
     * 是否下拉停留在初始状态
     */
    public boolean isDraggingAtMinScroll() {
        return isVerticalDrag && currentScrollY == minScrollY && scrollableHelper.isAtTop();
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
    }

    /**
     * Must point at the scrollable view of the visible page; with no provider the content counts
     * as being at its top.
     */
    public void setCurrentScrollableContainer(ScrollableHelper.ScrollableViewProvider mC) {
        scrollableHelper.setProvider(mC);
    }

    public interface OnScrollListener {
        void onScrollChanged(int currentY, int maxY);
    }

    private OnScrollListener scrollListener;

    public void setOnScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
