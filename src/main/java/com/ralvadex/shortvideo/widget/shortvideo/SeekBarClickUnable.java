/*
 * A SeekBar that ignores taps: a touch only reaches the standard seek handling after the finger
 * has moved at least 30 pixels horizontally, and the start and end of each touch are reported to a
 * TouchListener.
 */
package com.ralvadex.shortvideo.widget.shortvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class SeekBarClickUnable extends SeekBar {

    public SeekBarClickUnable(Context context) {
        super(context);
    }

    public SeekBarClickUnable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeekBarClickUnable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    boolean dragging;
    float downX = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            dragging = false;
            if (listener != null)
                listener.onTouchStart(this);
            // Stops the parent, such as a scrolling list, from taking over a gesture that starts
            // on the bar. Returning true without calling super keeps the down event from the
            // SeekBar's own handling.
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // small movements count as a tap and are not passed on, so a tap never seeks
            if (!dragging && Math.abs(event.getX() - downX) < 30) {
                dragging = false;
                return true;
            }
            dragging = true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // A release with no drag ends the gesture here and reports onTouchEnd; after a real
            // drag the release goes to super instead and onTouchEnd is not called.
            if (!dragging) {
                if (listener != null)
                    listener.onTouchEnd(this);
                return true;
            }
            dragging = false;

        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (listener != null)
                listener.onTouchEnd(this);
        }
        return super.onTouchEvent(event);
    }

    private TouchListener listener;

    public void setListener(TouchListener listener) {
        this.listener = listener;
    }

    public interface TouchListener {
        void onTouchStart(SeekBar seekBar);

        void onTouchEnd(SeekBar seekBar);
    }

}
