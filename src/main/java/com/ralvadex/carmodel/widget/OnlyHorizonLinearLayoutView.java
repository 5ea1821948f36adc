/*
 * Decides, for each touch event, whether its parent may intercept the gesture. A mostly horizontal
 * move beyond the system touch slop keeps the parent out. A small or mostly vertical move lets the
 * parent take over, for example to scroll vertically. The last touch position is kept between
 * calls so that move deltas can be computed.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class OnlyHorizonLinearLayoutView extends LinearLayout {
    private float lastY;
    private float lastX;
    /**
     * Scaled touch slop in pixels for the current display, read once at construction.
     */
    private int touchSlop;

    public OnlyHorizonLinearLayoutView(Context context) {
        super(context);
        initTouchSlop();
    }

    public OnlyHorizonLinearLayoutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop();
    }

    public OnlyHorizonLinearLayoutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTouchSlop();
    }

    private void initTouchSlop() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = false;
        float x = ev.getX();
        float y = ev.getY();

        int action = ev.getAction();
        switch (action) {
            // A new gesture starts by blocking the parent, so the parent cannot take the stream
            // before the first move has been judged.
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                intercepted = true;
                break;
            case MotionEvent.ACTION_UP:
                intercepted = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Deltas are measured from the previous event, not from the down point. With a
                // slop of 8 px, a step of dx 12 and dy 5 passes both tests and the parent stays
                // blocked. A step of dx 5 and dy 20 fails, and the parent is released.
                float deltaX = x - lastX;
                float deltaY = y - lastY;

                if (Math.abs(deltaX) > touchSlop && Math.abs(deltaX) > Math.abs(deltaY)) {
                    intercepted = true;
                } else {
                    intercepted = false;
                }
                break;
            // Any other action, such as cancel or an extra pointer, is treated like down and up.
            default:
                intercepted = true;
                break;
        }

        lastY = y;
        lastX = x;

        // The flag only governs the parent's permission. When it is set, the return value is left
        // to the default ViewGroup logic rather than forced to true.
        if (intercepted) {
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return super.onInterceptTouchEvent(ev);
        } else {
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        }
    }
}
