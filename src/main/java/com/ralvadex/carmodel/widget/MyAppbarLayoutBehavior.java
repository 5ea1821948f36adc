/*
 * AppBarLayout behavior for a coordinator that sits inside a StickLayout: the parent takes
 * pre-scroll deltas while it can still move, and the stock AppBarLayout handling gets them
 * otherwise.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import com.drarono.library.ylog.YLog;

public class MyAppbarLayoutBehavior extends AppBarLayout.Behavior {
    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed) {
        // The cast requires this behavior to be attached to an AppBarLayout.
        handleNestedPreScroll(coordinatorLayout, (AppBarLayout) child, target, dx, dy, consumed);
    }

    public MyAppbarLayoutBehavior() {
    }

    public MyAppbarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void handleNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target,
                                      int dx, int dy, int[] consumed) {
        //父控件优先分发位移
        if (coordinatorLayout.getParent() instanceof StickLayout) {
            //如果父控件是粘性布局的话,让它优先处理 滚动逻辑
            StickLayout stickLayoutParent = (StickLayout) coordinatorLayout.getParent();
            int topHeight = stickLayoutParent.getmTopHeight();

            // The parent takes the delta when dy is positive and scrollY is below topHeight, or dy
            // is negative and scrollY is above 0. With topHeight 300 and scrollY 120, a dy of 20
            // goes to the parent; at scrollY 300 it goes to the app bar.
            boolean canBeConsume1 = dy > 0 && stickLayoutParent.getScrollY() < topHeight;
            boolean canBeConsume2 = dy < 0 && stickLayoutParent.getScrollY() > 0;
            YLog.error("onNestedPreScroll == ", dy + " - " + canBeConsume1 + " - " + canBeConsume2 + " - " + stickLayoutParent.getScrollY());
            if (canBeConsume1 || canBeConsume2) {
                stickLayoutParent.onNestedPreScroll(target, dx, dy, consumed);
            } else {
                super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed);
            }
            YLog.error("onNestedPreScroll == ", " - " + topHeight);
        } else {
            super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed);
        }
    }

}
