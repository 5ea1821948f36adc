package com.ralvadex.taoche.widget;

import android.content.Context;
import android.support.design.widget.NavigationView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class TaoCheNavigationView extends NavigationView {

    private float startX;
    private float startY;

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
     * Move and up deltas are measured from the touch-down point.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float moveY = event.getY();
                float deltaX = moveX - startX;
                float deltaY = moveY - startY;
                // A move whose x delta is greater than its y delta and under 100 is consumed here and
                // never reaches NavigationView. A move whose y delta is at least its x delta is refused.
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
                float upDeltaX = startX - upX;
                float upDeltaY = startY - upY;
                // An up whose x delta is greater than its y delta and under 100 is consumed here.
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
