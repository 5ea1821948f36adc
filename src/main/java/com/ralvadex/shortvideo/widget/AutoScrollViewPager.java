/*
 * Extends ViewPager with a timed slideshow: a Handler message, rescheduled after every step, calls
 * scrollToNext until stop removes it. Touch handling pauses that loop while a finger is down and
 * restarts it on release. It also keeps the parent from stealing horizontal drags and can wrap a
 * swipe past either end to the other end. Page animation speed comes from a DurationScroller that
 * is put into ViewPager's private scroller field by reflection at construction.
 */
package com.ralvadex.shortvideo.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class AutoScrollViewPager extends ViewPager {
    public static final int DIRECTION_LEFT = 0;
    public static final int DIRECTION_RIGHT = 1;
    public static final int BORDER_MODE_NONE = 0;
    public static final int BORDER_MODE_TO_PARENT = 1;
    public static final int BORDER_MODE_SELF = 2;
    public static final int BORDER_MODE_UNSLIDABLE = BORDER_MODE_NONE;
    public static final int DEFAULT_INTERVAL = 1500;

    /**
     * auto scroll time in milliseconds, default is {@link #DEFAULT_INTERVAL}
     */
    private static long interval = DEFAULT_INTERVAL;
    /**
     * auto scroll direction [{@link #DIRECTION_LEFT}, {@link #DIRECTION_RIGHT}]
     * default is {@link #DIRECTION_RIGHT}
     */
    private int direction = DIRECTION_RIGHT;
    /**
     * whether automatic cycle when auto scroll reaching the last or first item, default is true
     */
    private boolean cycle = true;

    /**
     * whether stopping auto scroll when touching, default is true
     */
    private boolean stopScrollWhenTouch = true;

    /**
     * how to process when sliding at the last or first item
     * default is {@link #BORDER_MODE_NONE}
     */
    private int slideBorderMode = BORDER_MODE_NONE;

    /**
     * whether animating when auto scroll at the last or first item, default is true
     */
    private boolean borderAnimation = true;

    /**
     * True between start or startDelayed and stop; onTouchEvent pauses the loop only when this is
     * set.
     */
    private boolean scrolling = false;

    /**
     * Marks that a touch halted auto scroll so ACTION_UP or ACTION_CANCEL restarts it.
     */
    private boolean pausedByTouch = false;

    /**
     * Latest touch X, written on every dispatched event and reread by onTouchEvent for the border
     * checks.
     */
    private float touchX = 0f;

    /**
     * X at the last ACTION_DOWN, compared with touchX to tell the swipe direction.
     */
    private float downX = 0f;

    /**
     * touch point y(vertical) coordinate position
     */
    private float touchY = 0f;
    /**
     * press down screen point Y(vertical) coordinate position
     */
    private float downY = 0f;

    /**
     * Posts the message with code 0 that drives each auto-scroll step.
     */
    private Handler scrollHandler;

    /**
     * Stays null if the reflective swap in replaceScroller fails.
     */
    private DurationScroller scroller = null;

    public AutoScrollViewPager(Context paramContext) {
        super(paramContext);
        init();
    }

    public AutoScrollViewPager(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        init();
    }

    private void init() {
        // The no-argument Handler uses the Looper of the thread constructing the view.
        scrollHandler = new ScrollHandler(this);
        replaceScroller();
    }

    /**
     * start auto scroll, first scroll delay time is {@link #getInterval()}
     */
    public void start() {
        scrolling = true;
        scheduleNext(interval);
    }

    /**
     * start auto scroll, first scroll delay time is {@code delayTimeInMills}
     *
     * @param delayTimeInMills first scroll delay time in milliseconds
     */
    public void startDelayed(int delayTimeInMills) {
        scrolling = true;
        scheduleNext(delayTimeInMills);
    }

    /**
     * stop auto scroll
     */
    public void stop() {
        // Clearing pausedByTouch here means a touch release after an explicit stop does not
        // restart scrolling.
        scrolling = false;
        pausedByTouch = false;
        scrollHandler.removeMessages(DIRECTION_LEFT);
    }

    /**
     * set the factor by which the duration of sliding scroll will change
     */
    public void setScrollDurationFactor(double scrollFactor) {
        scroller.setScrollFactor(scrollFactor);
    }

    /**
     * scroll to next item delayed {@code delayTimeInMills}
     */
    private void scheduleNext(long delayTimeInMills) {
        // Removing pending messages first keeps a single tick queued, so repeated start calls do
        // not speed the loop up.
        scrollHandler.removeMessages(DIRECTION_LEFT);
        scrollHandler.sendEmptyMessageDelayed(DIRECTION_LEFT, delayTimeInMills);
    }

    /**
     * Installs a DurationScroller, built with ViewPager's own static interpolator, in place of its
     * private scroller. Failures, such as a field not found by name, are printed and leave the
     * default scroller in place.
     */
    private void replaceScroller() {
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);

            scroller = new DurationScroller(getContext(), (Interpolator) interpolatorField.get(null));
            scrollerField.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * scroll to next item
     */
    public void scrollToNext() {
        PagerAdapter pa = getAdapter();
        int currentItem = getCurrentItem();
        if (pa != null) {
            int count = pa.getCount();
            if (count > 1) {
                if (direction == DIRECTION_LEFT) {
                    currentItem--;
                } else {
                    currentItem++;
                }
                if (currentItem < 0) {
                    if (cycle) {
                        setCurrentItem(count - 1, borderAnimation);
                    }
                } else if (currentItem == count) {
                    if (cycle) {
                        setCurrentItem(0, borderAnimation);
                    }
                } else {
                    setCurrentItem(currentItem, true);
                }
            }
        }
    }

    /**
     * 设置刷新时viewpager不能滑动
     */
    public boolean isRefreshing = false;

    public void setIsRefreshing(boolean isRefreshing) {
        this.isRefreshing = isRefreshing;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 记录触摸点坐标
        touchX = event.getX();
        touchY = event.getY();

        int act = event.getAction();
        switch (act) {
            case MotionEvent.ACTION_DOWN:
                downX = touchX;
                downY = touchY;
                if (!isRefreshing) {
                    // On touch down the parent is asked not to intercept, unless a refresh is in
                    // progress.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Once vertical travel exceeds horizontal travel, the parent may take the gesture
                // back.
                if (Math.abs(touchX - downX) < Math.abs(touchY - downY) && !isRefreshing) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;

        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (stopScrollWhenTouch) {
            // stop clears pausedByTouch, so the flag must be set after the call.
            if ((event.getAction() == MotionEvent.ACTION_DOWN) && scrolling) {
                stop();
                pausedByTouch = true;
            } else if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && pausedByTouch) {
                // The restart waits the full interval, not the time that was left.
                pausedByTouch = false;
                start();
            }
        }
        // In the border modes, a finger moving right on page 0, or moving left on the last page,
        // is a swipe past the edge.
        if (slideBorderMode == BORDER_MODE_TO_PARENT || slideBorderMode == BORDER_MODE_SELF) {
            touchX = event.getX();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = touchX;
            }
            int currentItem = getCurrentItem();
            PagerAdapter adapter = getAdapter();
            int pageCount = adapter == null ? 0 : adapter.getCount();
            //表明正在向右滑，此时到了第一张图
            //表明正在向左滑，此时到了最后一张图
            if ((currentItem == 0 && downX < touchX) || (currentItem == pageCount - 1 && downX > touchX)) {
                // SELF mode, or a single page, leaves the edge to ViewPager's own handling.
                if (slideBorderMode == BORDER_MODE_SELF || pageCount <= 1) {
                    return super.onTouchEvent(event);
                }
                // TO_PARENT mode wraps to the opposite end: with 5 pages, index 0 maps to 4 and
                // index 4 maps to 0.
                setCurrentItem(pageCount - currentItem - 1, borderAnimation);
            }
            return super.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    public long getInterval() {
        return interval;
    }

    /**
     * interval is static, so this changes the delay for every AutoScrollViewPager in the process,
     * including loops already running, from their next tick on.
     */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    public int getDirection() {
        // Any value other than DIRECTION_LEFT reads back as DIRECTION_RIGHT, which matches how
        // scrollToNext treats it.
        return (direction == DIRECTION_LEFT ? DIRECTION_LEFT : DIRECTION_RIGHT);
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public boolean isCycle() {
        return cycle;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public boolean isStopScrollWhenTouch() {
        return stopScrollWhenTouch;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    public int getSlideBorderMode() {
        return slideBorderMode;
    }

    public void setSlideBorderMode(int slideBorderMode) {
        this.slideBorderMode = slideBorderMode;
    }

    public boolean isBorderAnimation() {
        return borderAnimation;
    }

    public void setBorderAnimation(boolean borderAnimation) {
        this.borderAnimation = borderAnimation;
    }

    /**
     * Holds the pager through a WeakReference, so a queued message does not keep the view
     * reachable.
     */
    private static class ScrollHandler extends Handler {
        private WeakReference<AutoScrollViewPager> pagerRef;

        private ScrollHandler(AutoScrollViewPager pager) {
            super();
            this.pagerRef = new WeakReference<>(pager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message code 0 is handled, and a pager that has been collected ends the loop.
            if (msg.what != DIRECTION_LEFT || pagerRef == null || pagerRef.get() == null) {
                return;
            }
            pagerRef.get().scrollToNext();
            // Rescheduling after each step keeps scrolling going, using the shared static
            // interval.
            pagerRef.get().scheduleNext(interval);
        }
    }
}
