/*
 * Stretches the duration of each startScroll by a settable factor, which defaults to 1 and leaves
 * durations unchanged; a new factor affects only scrolls started after it is set.
 */
package com.ralvadex.shortvideo.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/** A Scroller whose scrolls last scrollFactor times as long (the banner pager's slower paging). */
public class DurationScroller extends Scroller {
    private double scrollFactor = 1;

    public DurationScroller(Context context) {
        super(context);
    }

    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setScrollFactor(double scrollFactor) {
        this.scrollFactor = scrollFactor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The product is truncated to int: 250 ms with factor 2.5 gives 625 ms, and 250 ms with
        // factor 1.3 gives 325 ms.
        super.startScroll(startX, startY, dx, dy, (int) (duration * scrollFactor));
    }
}
