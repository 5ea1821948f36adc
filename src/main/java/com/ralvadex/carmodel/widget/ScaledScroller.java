/*
 * Scroller that stretches or shortens the duration of each five-argument startScroll call by a
 * settable factor, leaving distances unchanged.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ScaledScroller extends Scroller {
    private double scaleFactor = 1;

    public ScaledScroller(Context context) {
        super(context);
    }

    public ScaledScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setScaleFactor(double scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The scaled duration is truncated to int: 250 ms with a factor of 2 runs 500 ms, and with
        // 0.5 runs 125 ms.
        super.startScroll(startX, startY, dx, dy, (int) (duration * scaleFactor));
    }
}
