/*
 * Maps between the base bar's fixed 0..100 track and a range chosen by the caller. setValues
 * converts values into track positions. A single listener, registered on the base bar in the
 * constructor, converts track positions back and passes drags and touch start and end to the
 * listeners stored by the two setters. Call setRange before setValues, because each conversion
 * uses the range that is current when it runs.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ralvadex.taoche.widget.seekbar.RangeSeekBarListener;
import com.ralvadex.taoche.widget.seekbar.SeekBarState;

/**
 * The finder's price bar: the used-car module's two-thumb bar (track 0..100) showing the range set
 * with setRange; values are given and reported in that range. Range changes are reported for
 * drags only; setValues moves the thumbs without reporting.
 */
public class RangeSeekBar extends com.ralvadex.taoche.widget.seekbar.RangeSeekBar {
    /**
     * The base bar's track span, used by both conversions; changing it alters every mapped value.
     */
    private static final float TRACK = 100f;
    private OnRangeChangedListener onRangeChangedListener;
    private OnTouchStateListener onTouchStateListener;
    private float rangeMin = 0;
    private float rangeMax = TRACK;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The base bar's listener is registered only once, here. It reads the two listener fields
        // at event time, so the setters below take effect whenever they are called, without
        // registering again.
        super.setOnRangeChangedListener(new RangeSeekBarListener() {
            @Override
            public void onRangeChanged(com.ralvadex.taoche.widget.seekbar.RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Programmatic moves arrive with isFromUser false and are dropped here, which is
                // why setValues reports nothing.
                if (isFromUser && onRangeChangedListener != null) {
                    onRangeChangedListener.onRangeChanged(RangeSeekBar.this, toRange(leftValue), toRange(rightValue));
                }
            }

            @Override
            public void onStartTrackingTouch(com.ralvadex.taoche.widget.seekbar.RangeSeekBar view, boolean isLeft) {
                if (onTouchStateListener != null) {
                    onTouchStateListener.onTouchStart();
                }
            }

            @Override
            public void onStopTrackingTouch(com.ralvadex.taoche.widget.seekbar.RangeSeekBar view, boolean isLeft) {
                if (onTouchStateListener != null) {
                    // Reads the thumbs' current track values at release and converts the first two
                    // states into the caller's range before reporting them.
                    SeekBarState[] states = getRangeSeekBarState();
                    onTouchStateListener.onTouchEnd(toRange(states[0].value), toRange(states[1].value));
                }
            }
        });
    }

    private float toRange(float track) {
        // Linear track-to-range map: with range 10..50, track 25 gives 10 + 40 * 25 / 100 = 20.
        return rangeMin + (rangeMax - rangeMin) * track / TRACK;
    }

    private float toTrack(float value) {
        // Inverse of toRange: with range 10..50, value 20 gives (20 - 10) * 100 / 40 = 25. Values
        // outside the range map outside 0..100.
        return (value - rangeMin) * TRACK / (rangeMax - rangeMin);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener onRangeChangedListener) {
        this.onRangeChangedListener = onRangeChangedListener;
    }

    public void setOnTouchStateListener(OnTouchStateListener onTouchStateListener) {
        this.onTouchStateListener = onTouchStateListener;
    }

    public void setRange(int min, int max) {
        rangeMin = min;
        // When max is not above min, the span becomes one unit (setRange(5, 5) gives 5..6), so
        // toTrack never divides by zero. Thumbs are not moved here, so values reported after a
        // range change use the new range.
        rangeMax = max > min ? max : min + 1;
    }

    public void setValues(float low, float high) {
        setValue(toTrack(low), toTrack(high));
    }

    public void setValues(float low, int high) {
        // Each mixed overload only casts to float and ends in the float version.
        setValues(low, (float) high);
    }

    public void setValues(int low, float high) {
        setValues((float) low, high);
    }

    public void setValues(int low, int high) {
        setValues((float) low, (float) high);
    }

    public static class OnTouchStateListener {
        public void onTouchEnd(float low, float high) {
        }

        public void onTouchStart() {
        }
    }

    public static class OnRangeChangedListener {
        public void onRangeChanged(RangeSeekBar rangeSeekBar, float min, float max) {
        }
    }
}
