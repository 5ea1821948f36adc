package com.ralvadex.taoche.widget;

import android.content.Context;
import android.support.design.widget.NavigationView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class TaoCheNavigationView extends NavigationView {

    public TaoCheNavigationView(Context context) {
        this(context, null);
    }

    public TaoCheNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaoCheNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Deltas are measured from the view origin, so the tests compare raw touch coordinates.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float startX = event.getX();
                float startY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float moveY = event.getY();
                float deltaX = moveX - 0;
                float deltaY = moveY - 0;
                // A move with x greater than y and x under 100 is consumed here and never reaches
                // NavigationView. A move with y at least x is refused.
                if (deltaX > deltaY) {
                    if (deltaX < 100) {
                        return true;
                    }
                } else {
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                float upX = event.getX();
                float upY = event.getY();
                float upDeltaX = 0 - upX;
                float upDeltaY = 0 - upY;
                // -x > -y holds when x < y. In that case the up event is consumed when x is above
                // -100.
                if (upDeltaX > upDeltaY) {
                    if (upDeltaX < 100) {
                        return true;
                    }
                } else {
                    return false;
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
