/*
 * Turns the horizontal RangeSeekBar vertical without changing its logic. It swaps width and height
 * when the size changes, rotates the canvas before the base class draws, and converts touch
 * coordinates so the base class measures progress along the view's height. The orientation
 * attribute chooses whether values grow upward (the default) or downward.
 */
package com.ralvadex.taoche.widget.seekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ralvadex.taoche.R;

/**
 * 垂直的RangeSeekBar
 */

public class VerticalRangeSeekBar extends RangeSeekBar {
    public static final int ORIENTATION_VERTICAL_UP = -1;
    public static final int ORIENTATION_VERTICAL_DOWN = 1;
    private int orientation;

    public VerticalRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TaoCheRangeSeekBar);
        orientation = a.getInt(R.styleable.TaoCheRangeSeekBar_taoche_rsb_orientation, ORIENTATION_VERTICAL_UP);
        a.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Width and height are passed swapped, so the base class lays the track out along the
        // view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (orientation == ORIENTATION_VERTICAL_UP) {

            // UP: rotating by -90 degrees and then shifting by -height places the track start at
            // the bottom of the view.
            canvas.rotate(-90);
            canvas.translate(-getHeight(), 0);
        } else {
            // DOWN: rotating by 90 degrees and then shifting by -width places the track start at
            // the top.
            canvas.rotate(90);
            canvas.translate(0, -getWidth());
        }
        super.onDraw(canvas);
    }

    @Override
    protected float getProgressPosition(MotionEvent event) {
        if (orientation == ORIENTATION_VERTICAL_UP) {

            // UP measures progress from the bottom: with height 500, a touch at y 120 gives 380.
            return getHeight() - event.getY();
        } else {
            return event.getY();
        }
    }

    @Override
    protected float getProgressOffset(MotionEvent event) {
        if (orientation == ORIENTATION_VERTICAL_UP) {

            return event.getX();
        } else {
            // DOWN mirrors the cross-axis offset: with width 80, x 10 gives 70.
            return -event.getX() + getWidth();
        }
    }
}
