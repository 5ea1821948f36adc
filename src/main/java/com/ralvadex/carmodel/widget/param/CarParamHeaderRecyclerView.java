/*
 * RecyclerView that keeps a running total of its horizontal scroll and, on each scroll, passes the
 * left edge and adapter position of the layout manager's first child to a CellsChangeListener,
 * calling handleScroll and then syncScroll. It also takes touch events passed in from outside and
 * enables scrolling on a ScrollAbleLayoutManager before each intercept check.
 */
package com.ralvadex.carmodel.widget.param;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ralvadex.carmodel.widget.param.cellview.CellsChangeListener;
import com.ralvadex.carmodel.widget.param.cellview.DividerLineView;

public class CarParamHeaderRecyclerView extends RecyclerView {
    /**
     * Sum of every dx passed to onScrolled; no code in this class resets it.
     */
    private int scrollX;
    private CellsChangeListener scrollHandler;

    public CarParamHeaderRecyclerView(Context context) {
        super(context);
    }

    public CarParamHeaderRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CarParamHeaderRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScrolled(int x, int y) {
        scrollX += x;
        View child = getLayoutManager().getChildAt(0);
        if (child != null) {
            int position = getLayoutManager().getPosition(child);
            // Left edge relative to this view, negative when the child is partly scrolled off;
            // e.g. position 3 at -40 means item 3 is cut by 40 px.
            int left = child.getLeft();
            if (scrollHandler != null) {
                scrollHandler.handleScroll(left, position);
                scrollHandler.syncScroll(left, position);
            }
            super.onScrolled(x, y);
        }
    }

    public int getCurrentX(){
        return scrollX;
    }

    public void setScrollHandler(CellsChangeListener scrollHandler) {
        this.scrollHandler = scrollHandler;
    }

    public void handleTouchEvent(MotionEvent ev) {
        // Sends the event into this view's own touch handling; the returned flag is dropped.
        onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        LayoutManager layoutManager = getLayoutManager();
        // Scrolling is enabled on each intercept check before the default decision runs.
        if (layoutManager instanceof ScrollAbleLayoutManager) {
            ((ScrollAbleLayoutManager) layoutManager).setScrollEnabled(true);
        }
        return super.onInterceptTouchEvent(e);
    }

    /**
     * 最大宽度：条目数乘以单个条目宽度
     */
    public int getMaxWidth(){
        // The adapter must be set. For example, 6 items give 6 × defaultWidth.
        return getAdapter().getItemCount() * DividerLineView.defaultWidth;
    }
}
