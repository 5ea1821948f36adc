/*
 * Detects a tap on its content by watching touches in onInterceptTouchEvent, and calls the
 * registered listener when the finger lifts close to where it went down without having moved past
 * the touch slop. The down position and the moved flag are shared across the events of one gesture
 * and are reset on each ACTION_DOWN.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class ClickWebViewContent extends FrameLayout {
    OnClickWebViewContentListener clickListener;
    /**
     * The system's scaled touch slop: how far in pixels a finger may drift and still count as a
     * tap.
     */
    private int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private int downX;
    private int downY;
    private boolean moved = false;

    public ClickWebViewContent(@NonNull Context context) {
        super(context);
    }

    public ClickWebViewContent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickWebViewContent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setOnClickWebViewContentListener(OnClickWebViewContentListener l) {
        clickListener = l;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                moved = false;
                intercept = super.onInterceptTouchEvent(ev);
                break;
            // Moves are never intercepted, so the child keeps receiving them and can scroll.
            case MotionEvent.ACTION_MOVE:
                int dx = Math.abs((int) (ev.getX() - downX));
                int dy = Math.abs((int) (ev.getY() - downY));
                // Once any move exceeds the slop, the gesture stays marked as moved, so drifting
                // back to the start point no longer counts as a tap.
                if (dx > touchSlop || dy > touchSlop) {
                    moved = true;
                    break;
                }
                break;
            case MotionEvent.ACTION_UP:
                dx = Math.abs((int) (ev.getX() - downX));
                dy = Math.abs((int) (ev.getY() - downY));
                // This uses strict less-than, while the move check uses greater-than, so a drift
                // of exactly touchSlop neither marks the gesture moved nor counts as a tap.
                // Example: slop 8, lift at dx 5 and dy 3 with no earlier large move fires onClick.
                if (dx < touchSlop && dy < touchSlop && !moved) {
                    if (null != clickListener) {
                        clickListener.onClick();
                    }
                }
                // Intercepting the UP takes it away from the child, which receives ACTION_CANCEL
                // instead.
                intercept = true;
                break;
            default:
                intercept = super.onInterceptTouchEvent(ev);
        }
        return intercept;
    }

    public interface OnClickWebViewContentListener {
        void onClick();
    }
}
