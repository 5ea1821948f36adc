package com.ralvadex.carmodel.widget;

import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * The dealer pages' bottom sheet: the support library's sheet (states 3 expanded, 4 collapsed,
 * 5 hidden, 6 half expanded) whose expanded height is expandedOffset px (the travel from its parent's bottom),
 * or its parent's height less topOffset, and which can be held still (setDraggable(false)).
 */
public class CarBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    private boolean draggable = true;
    private int expandedOffset;
    private int topOffset;

    /**
     * The sheet behaviour of the view, set on it when its layout params hold another one; such a
     * sheet may be hidden (state 5: the dealer page's whole map).
     */
    @SuppressWarnings("unchecked")
    public static <V extends View> CarBottomSheetBehavior<V> from(V view) {
        CoordinatorLayout.LayoutParams lp = paramsOf(view);
        if (lp.getBehavior() instanceof CarBottomSheetBehavior) {
            return (CarBottomSheetBehavior<V>) lp.getBehavior();
        }
        CarBottomSheetBehavior<V> behavior = new CarBottomSheetBehavior<>();
        behavior.setHideable(true);
        lp.setBehavior(behavior);
        return behavior;
    }

    static CoordinatorLayout.LayoutParams paramsOf(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        return (CoordinatorLayout.LayoutParams) params;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void setExpandedOffset(int expandedOffset) {
        this.expandedOffset = expandedOffset;
    }

    void setTopOffsetPx(int topOffset) {
        this.topOffset = topOffset;
    }

    /** The sheet is as tall as it may rise, so fully expanded it stops there. */
    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, V child, int parentWidthMeasureSpec, int widthUsed,
                                  int parentHeightMeasureSpec, int heightUsed) {
        int parentHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
        int height;
        if (topOffset > 0) {
            height = parentHeight - topOffset;
        } else if (expandedOffset > 0) {
            height = Math.min(parentHeight, expandedOffset);
        } else {
            return false;
        }
        height = Math.max(0, height);
        parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed,
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY), 0);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        return draggable && super.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        return draggable && super.onTouchEvent(parent, child, event);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull View directTargetChild,
                                       @NonNull View target, int axes, int type) {
        return draggable && super.onStartNestedScroll(parent, child, directTargetChild, target, axes, type);
    }

    public abstract static class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    }
}
