/*
 * A RecyclerView that stops intercepting a touch once the finger has moved clearly sideways,
 * leaving that gesture to the touched child. Every other event goes through RecyclerView's normal
 * interception.
 */
package com.ralvadex.personalcenter.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 用于解决嵌套问题
 */
public class NestHorizontalRecycleView extends RecyclerView {

    private float downX;
    private float downY;
    private int touchSlop;

    public NestHorizontalRecycleView(Context context) {
        this(context, null);
    }

    public NestHorizontalRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestHorizontalRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The threshold is twice the system edge slop, scaled for the display.
        touchSlop = ViewConfiguration.get(context).getScaledEdgeSlop() * 2;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // 水平滑动超过阈值且大于垂直滑动时不拦截
                float moveX = e.getX();
                float moveY = e.getY();
                float dY = Math.abs(moveY - downY);
                float dX = Math.abs(moveX - downX);
                // The move is compared with the ACTION_DOWN position. With a threshold of 20px,
                // moving from (100, 50) to (140, 60) gives dX 40 and dY 10, so the event is not
                // intercepted.
                if (dX > touchSlop && dX > dY) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // 记录点击坐标
                downY = e.getY();
                downX = e.getX();
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }
}
