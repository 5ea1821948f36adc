/*
 * Extends SuperViewPager with a timed page advance that runs as a Handler message loop, plus touch
 * handling that pauses the loop and can wrap at the edges. startAutoScroll posts a delayed
 * message. ScrollHandler answers each message by calling scrollToNextPage and posting the next one
 * after interval, so at most one message is pending at a time. A touch pauses the loop on
 * ACTION_DOWN and resumes it on release, while dispatchTouchEvent decides whether the parent may
 * take over the gesture. When the view is built, a DurationScroller replaces ViewPager's private
 * scroller by reflection, so setScrollDurationFactor can change how fast pages animate.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import com.ralvadex.shortvideo.widget.DurationScroller;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

/**
 * 自动滚动ViewPager
 */
public class AutoScrollViewPager extends SuperViewPager {

    public static final int  DIRECTION_LEFT  = 0;// 向左滚动
    public static final int  DIRECTION_RIGHT = 1;// 向右滚动

    /**
     * Border modes are read only in onTouchEvent: NONE leaves edge drags to ViewPager, PARENT
     * jumps to the opposite end, and SELF passes the edge test but moves nothing.
     */
    public static final int  BORDER_MODE_NONE   = 0;// 到边界时不做处理
    public static final int  BORDER_MODE_PARENT = 1;// 到边界时，跳到另一端循环
    public static final int  BORDER_MODE_SELF   = 2;// 到边界时，不做动作

    public static final int    SCROLL_MODE_DEFAULT = 0;

    /**
     * Delay in milliseconds, as passed to Handler.sendEmptyMessageDelayed.
     */
    public static final int DEFAULT_INTERVAL = 1500;      // 默认滚动间隔

    private long interval = DEFAULT_INTERVAL;          // 滚动间隔
    private int  direction = DIRECTION_RIGHT;   // scrolling right by default
    private boolean cycle = true;                      // cycle by default
    private boolean stopScrollWhenTouch = true;        // stop scrolling when touched
    private int     slideBorderMode     = BORDER_MODE_NONE;
    /**
     * Decides whether edge wraps animate, both the automatic ones in scrollToNextPage and the
     * touch jumps in onTouchEvent; moves between inner pages always animate.
     */
    private boolean borderAnimation     = true;        // whether has touch mode scrolling animation when slide to border

    /**
     * True between startAutoScroll and stopAutoScroll; onTouchEvent pauses the loop only while it
     * is set.
     */
    private boolean autoScrolling      = false;     // 是否正在自动滚动
    /**
     * Set only after a touch has paused the loop, so a release restarts it only in that case and
     * not after an explicit stopAutoScroll.
     */
    private boolean pausedByTouch      = false;     // paused true if scroll events are paused by touch
    private float   touchX             = 0.0f;    // X position of user touch
    /**
     * While true, dispatchTouchEvent neither claims the gesture from the parent on ACTION_DOWN nor
     * hands vertical moves back to it.
     */
    public boolean refreshing;
    private float downX;
    private float touchY = 0;
    private float downY;

    private Handler scrollHandler;
    private DurationScroller scroller       = null;  // scroller to control scrolling speed

    public AutoScrollViewPager(Context context) {
        super(context);
        init();
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The Handler is created on the thread that runs the constructor, so its messages are
        // handled on that thread's looper.
        scrollHandler = new ScrollHandler(this);
        initScroller();
    }

    /**
     * 开始自动滚动
     */
    public void startAutoScroll() {
        autoScrolling = true;
        // The first page change comes after one full interval, not at once.
        scheduleNextScroll(interval);
    }

    /**
     * 开始自动滚动
     *
     * @param delayTFime 延迟时间
     */
    public void startAutoScroll(int delayTFime) {
        autoScrolling = true;
        // Only the first delay uses this value in milliseconds; later ticks use interval.
        scheduleNextScroll(delayTFime);
    }

    /**
     * 停止滚动接口
     */
    public void stopAutoScroll() {
        autoScrolling = false;
        // Clearing pausedByTouch keeps a later touch release from restarting a loop the caller
        // stopped.
        pausedByTouch = false;
        scrollHandler.removeMessages(SCROLL_EVENT_WHAT);
    }

    /**
     * 设置滚动时长因子
     */
    public void setScrollDurationFactor(double scaleFactor) {
        scroller.setScrollFactor(scaleFactor);
    }

    private void scheduleNextScroll(long delayTime) {
        // Removing any pending tick first keeps a single message in flight, so repeated starts or
        // a touch resume do not speed up the loop.
        scrollHandler.removeMessages(SCROLL_EVENT_WHAT);
        scrollHandler.sendEmptyMessageDelayed(SCROLL_EVENT_WHAT, delayTime);
    }

    private void initScroller() {
        try {
            // Reflection reads ViewPager's private mScroller field and its static sInterpolator,
            // so the new scroller keeps the stock easing curve; if any step fails, the stack trace
            // is printed and the default scroller stays.
            Class<?> viewpager = ViewPager.class;
            Field scroller = viewpager.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            Field interpolator = viewpager.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);

            this.scroller = new DurationScroller(getContext(), (Interpolator) interpolator.get(null));
            // Swaps the pager's own scroller for the new one, so ViewPager's animated page moves
            // run through it.
            scroller.set(this, this.scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 滚动到下一页
     */
    public void scrollToNextPage() {
        PagerAdapter adapter = getAdapter();
        int currentItem = getCurrentItem();
        if (adapter != null) {
            int count = adapter.getCount();
            // With no adapter or only one page nothing moves, but ScrollHandler still reschedules
            // ticks.
            if (count > 1) {
                // Example with 5 pages going right: item 4 gives 5, which equals count, so the
                // pager wraps to 0. Going left from 0 gives -1 and wraps to 4. Without cycle the
                // pager stays at the edge.
                int nextItem = (direction == DIRECTION_LEFT) ? currentItem - 1 : currentItem + 1;
                if (nextItem < 0) {
                    if (cycle) {
                        setCurrentItem(count - 1, borderAnimation);
                    }
                } else if (nextItem == count) {
                    if (cycle) {
                        setCurrentItem(0, borderAnimation);
                    }
                } else {
                    // Inner moves always animate, whatever borderAnimation is.
                    setCurrentItem(nextItem, true);
                }
            }
        }
    }

    public void setIsRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        touchX = ev.getX();
        touchY = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = touchX;
                downY = touchY;
                if (!refreshing) {
                    // Claims the gesture on touch down so an enclosing scroll container does not
                    // intercept horizontal swipes.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float xDistance = Math.abs(touchX - downX);
                float yDistance = Math.abs(touchY - downY);
                // Example: a move of 10 px across and 30 px down is mostly vertical, so the parent
                // may take over and scroll; equal distances stay with the pager.
                if (xDistance < yDistance && !refreshing) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Released at the end of every gesture, even while refreshing, so the parent can
                // intercept again afterward.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touch pauses only a running auto scroll. ACTION_UP or ACTION_CANCEL resumes it, and only
        // if the pause came from touch.
        if (stopScrollWhenTouch) {
            if ((ev.getAction() == MotionEvent.ACTION_DOWN) && autoScrolling) {
                stopAutoScroll();
                // Must come after stopAutoScroll, which clears this flag.
                pausedByTouch = true;
            } else if ((ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) && pausedByTouch) {
                pausedByTouch = false;
                startAutoScroll();
            }
        }

        // Edge test: a drag toward the right at item 0 (touchX not less than downX), or a drag
        // toward the left at the last item, counts as pulling past the border.
        if (slideBorderMode == BORDER_MODE_SELF
                || slideBorderMode == BORDER_MODE_PARENT) {
            touchX = ev.getX();
            if ((ev.getAction() == MotionEvent.ACTION_DOWN)) {
                downX = touchX;
            }
            int currentItem = getCurrentItem();
            PagerAdapter adapter = getAdapter();
            int pageCount = (adapter == null) ? 0 : adapter.getCount();
            if ((currentItem == 0 && downX <= touchX)
                    || (currentItem == pageCount - 1 && downX >= touchX)) {
                if (slideBorderMode != BORDER_MODE_SELF && pageCount > 1) {
                    // pageCount - currentItem - 1 mirrors the index: with 4 pages, item 0 goes to
                    // 3 and item 3 goes to 0. A single page is skipped.
                    setCurrentItem(pageCount - currentItem - 1, borderAnimation);
                }
            } else {
                return super.onTouchEvent(ev);
            }
        }

        // Every path still hands the event to ViewPager, so swiping between inner pages works as
        // usual.
        return super.onTouchEvent(ev);
    }

    /**
     * 返回滚动间隔
     */
    public long getInterval() {
        return interval;
    }

    /**
     * 设置滚动间隔
     */
    public void setInterval(long interval) {
        // ScrollHandler reads this field at each tick, so a new value applies from the next
        // rescheduling; a tick already pending keeps its old delay.
        this.interval = interval;
    }

    /**
     * 获取滚动方向，左或者右
     */
    public int getDirection() {
        // Any direction value other than DIRECTION_LEFT comes back as 1.
        return (direction == DIRECTION_LEFT) ? 0 : 1;
    }

    /**
     * 设置滚动方式，左或者右
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }

    /**
     * 返回是否循环滚动
     */
    public boolean isCycle() {
        return cycle;
    }

    /**
     * 设置循环滚动
     */
    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    /**
     * 返回是否跟随用户移动手指而停止滚动
     */
    public boolean isStopScrollWhenTouch() {
        return stopScrollWhenTouch;
    }

    /**
     * 是否跟随用户移动手指而停止滚动
     */
    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    /**
     * 返回滑到边界的行为策略
     */
    public int getSlideBorderMode() {
        return slideBorderMode;
    }

    /**
     * 设置滑到边界的行为策略
     */
    public void setSlideBorderMode(int slideBorderMode) {
        this.slideBorderMode = slideBorderMode;
    }

    /**
     * 是否在手动滑动进行无缝循环左右滚动时启用动画
     */
    public boolean isBorderAnimation() {
        return borderAnimation;
    }

    /**
     * 定义是否在手动滑动进行无缝循环左右滚动时启用动画
     */
    public void setBorderAnimation(boolean borderAnimation) {
        this.borderAnimation = borderAnimation;
    }

    private static final int  SCROLL_EVENT_WHAT = 0;

    /**
     * 消息处理静态类，防止内存泄漏
     */
    private static class ScrollHandler extends Handler {
        /**
         * The weak reference lets the pager be collected while a delayed message is still queued;
         * once the pager is gone, the message is dropped and the loop ends.
         */
        WeakReference<AutoScrollViewPager> pagerRef;

        public ScrollHandler(AutoScrollViewPager pager){
            pagerRef = new WeakReference<>(pager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AutoScrollViewPager pager = pagerRef.get();
            switch (msg.what) {
                case SCROLL_EVENT_WHAT:
                    if(pager != null){
                        pager.scrollToNextPage();
                        // Rescheduling after each scroll keeps the loop going until stopAutoScroll
                        // removes the pending message.
                        pager.scheduleNextScroll(pager.interval);
                    }
                    break;
            }
        }
    }

}
