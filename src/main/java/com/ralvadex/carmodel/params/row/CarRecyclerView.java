/*
 * The car-name row that drives the other rows' scrolling. After each scroll it reads the first
 * visible child's left edge and adapter position and hands both to the RowManager, which lays out
 * the rows and stores them as the origin. It also keeps a running sum of horizontal scroll and
 * re-enables scrolling on a ScrollLayoutManager whenever a touch reaches interception. Outside
 * code can feed it touch events through dispatchTouch.
 */
package com.ralvadex.carmodel.params.row;

import carmodel.presenter.RowManager;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ralvadex.carmodel.params.widget.ScrollLayoutManager;
import com.ralvadex.carmodel.widget.param.cellview.DividerLineView;

/**
 * 车名行
 *
 */

public class CarRecyclerView extends RecyclerView {

    private RowManager scrollHandler;
    /**
     * Sum of every dx seen since creation, returned by getCurrentX. This differs from the
     * child-based values passed to the RowManager.
     */
    private int scrollX;

    public CarRecyclerView(Context context) {
        super(context);
    }

    public CarRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CarRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScrolled( int dx, int dy) {
        scrollX += dx;
        View firstView = getLayoutManager().getChildAt(0);
        if (firstView != null) {
            // This local hides the field. It is the first child's left edge, for example -40 when
            // 40 px of that child have scrolled off.
            int scrollX = firstView.getLeft();
            // Despite its name, this is the adapter position of the first visible item, not a
            // pixel offset.
            int scrollY = getLayoutManager().getPosition(firstView);
            if(scrollHandler!=null) {
                scrollHandler.layoutRows(scrollX, scrollY);
                scrollHandler.setOrigin(scrollX,scrollY);
            }
            // super.onScrolled runs only when a first child exists, so an empty list does not call
            // it.
            super.onScrolled(dx, dy);
        }
    }

    public int getCurrentX() {
        return scrollX;
    }

    public void setScrollHandler(RowManager scrollHandler) {
        this.scrollHandler = scrollHandler;
    }

    public void dispatchTouch(MotionEvent event) {
        // Routes an external event through this view's own touch handling, so another view can
        // drive its scrolling.
        onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if(layoutManager instanceof ScrollLayoutManager) {
            ((ScrollLayoutManager) layoutManager).setScrollEnabled(true);
        }

        return super.onInterceptTouchEvent(e);
    }

    /**
     * Assumes every item is DividerLineView.defaultWidth wide; 5 items give 5 × CELL_WIDTH. The
     * adapter must already be set.
     */
    public int getMaxWidth() {
        // For example, 5 items give 5 × defaultWidth.
        return getAdapter().getItemCount()* DividerLineView.defaultWidth;
    }
}
