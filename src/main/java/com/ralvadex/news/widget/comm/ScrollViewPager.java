/*
 * Extends ViewPager with two features. The first is a wrapper that forwards ViewPager page events
 * to the simpler PageChangeListener. The second is an onlyOne flag that turns off all touch
 * handling. setOnPageChangeListener keeps the wrapper in pageListener, so the next call can remove
 * it before adding its replacement.
 */
package com.ralvadex.news.widget.comm;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The banner pager of the news lists: it hands page changes to one PageChangeListener and does not
 * swipe while it holds a single page (setIsOnlyOne).
 */
public class ScrollViewPager extends ViewPager {

    /** Page changes of the pager. */
    public interface PageChangeListener {
        /**
         * The defaults let an implementer override only onPageSelected.
         */
        default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        void onPageSelected(int position);

        default void onPageScrollStateChanged(int state) {
        }
    }

    private boolean onlyOne;
    private OnPageChangeListener pageListener;

    public ScrollViewPager(Context context) {
        super(context);
    }

    public ScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPageChangeListener(final PageChangeListener listener) {
        // Without this removal each call would add another listener and events would arrive more
        // than once; passing null just clears the current one.
        if (pageListener != null) {
            removeOnPageChangeListener(pageListener);
        }
        pageListener = listener == null ? null : new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                listener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        };
        if (pageListener != null) {
            addOnPageChangeListener(pageListener);
        }
    }

    /** A single page neither swipes nor scrolls by itself. */
    public void setIsOnlyOne(boolean onlyOne) {
        this.onlyOne = onlyOne;
    }

    public boolean isOnlyOne() {
        return onlyOne;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With onlyOne set, the pager neither intercepts its children's touches nor handles its
        // own, so a lone page cannot be dragged; AutoNextViewPager also reads the flag to skip
        // advancing.
        return !onlyOne && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !onlyOne && super.onTouchEvent(ev);
    }
}
