/*
 * Intercepts an upward finger drag only once it has already scrolled at least 10 pixels down. Near
 * the top, child views keep upward drags, and downward drags fall through to NestedScrollView's
 * default interception.
 */
package com.ralvadex.carmodel.widget.home;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HomeNestedScrollView extends NestedScrollView {
    private int lastTouchY;

    public HomeNestedScrollView(Context context) {
        super(context);
    }

    public HomeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // getAction is not masked, so pointer actions carrying an index do not match either case
        // and go straight to super.
        int action = ev.getAction();
        int scrollY = getScrollY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                //当手指触下时，记录下当前的Y值
                lastTouchY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                //记录当前手指的位置,计算偏移量
                int end_y = (int) ev.getRawY();
                // lastTouchY is set only on ACTION_DOWN, so dy is the total travel since the
                // finger went down, not since the last move.
                int dy = lastTouchY - end_y;
                // 滑动距离大于0 向上滑动
                if (dy > 0) {
                    // For example, a finger moving from raw Y 500 to 480 gives dy 20: at scrollY 4
                    // this returns false and the child keeps the drag, and at scrollY 12 it
                    // returns true and this view takes it.
                    return scrollY >= 10;
                }
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }
}
