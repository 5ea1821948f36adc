/*
 * Draws a floating section header over the top of the list; the list measures, lays out and draws
 * this view itself instead of adding it as a child. onMeasure sizes the header from the list's
 * specs, onLayout places it at the top and calls updatePinnedHeader with the first visible
 * position, and dispatchDraw paints it after the rows whenever it is marked visible. The adapter
 * must implement PinnedHeaderAdapter, which decides for each position whether the header is
 * hidden, shown, or being pushed up, and fills in the header's content at a given alpha.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ListAdapter;
import android.widget.ListView;

public class CustomPinnedHeaderListView extends ListView {
    private static final int MAX_ALPHA = 255;

    private PinnedHeaderAdapter adapter;
    private View pinnedHeaderView;
    private int pinnedWidth;
    private int pinnedHeight;
    /**
     * Written by updatePinnedHeader and read by dispatchDraw; it keeps its last value until the
     * next update.
     */
    private boolean pinnedHeaderVisible;

    public interface PinnedHeaderAdapter {
        /**
         * Returned by getPinnedHeaderState and matched in updatePinnedHeader; any other value
         * leaves the visibility flag unchanged.
         */
        static final int PINNED_HEADER_GONE = 0;
        static final int PINNED_HEADER_VISIBLE = 1;
        static final int PINNED_HEADER_PUSHED_UP = 2;

        /**
         * 根据 position 来确定浮动头部的显示状态。
         */
        int getPinnedHeaderState(int position);

        /**
         * 指定浮动头部的显示内容。
         */
        void configurePinnedHeader(View header, int position, int alpha);
    }

    public CustomPinnedHeaderListView(Context context) {
        super(context);
    }

    public CustomPinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomPinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pinnedHeaderView != null) {
            // The header is put back at the top on every layout pass, before updatePinnedHeader
            // may shift it.
            pinnedHeaderView.layout(0, 0, pinnedWidth, pinnedHeight);
            int firstViewPos = getFirstVisiblePosition();
            updatePinnedHeader(firstViewPos);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (pinnedHeaderView != null) {
            // The header is measured against the list's own specs even though it is not a child,
            // and measureChild reads its layout params.
            measureChild(pinnedHeaderView, widthMeasureSpec, heightMeasureSpec);
            pinnedWidth = pinnedHeaderView.getMeasuredWidth();
            pinnedHeight = pinnedHeaderView.getMeasuredHeight();
        }
    }

    public void setPinnedHeaderView(View pinnedHeaderView) {
        this.pinnedHeaderView = pinnedHeaderView;
        if (pinnedHeaderView != null) {
            // Only a non-null header turns off the fading edge; clearing the header does not
            // restore it.
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // The cast requires every adapter passed in to implement PinnedHeaderAdapter, otherwise it
        // throws ClassCastException.
        this.adapter = (PinnedHeaderAdapter) adapter;
    }

    public void updatePinnedHeader(int firstVisibleItem) {
        if (pinnedHeaderView == null) {
            return;
        }
        int pinnedHeaderState = adapter.getPinnedHeaderState(firstVisibleItem);
        switch (pinnedHeaderState) {
            case PinnedHeaderAdapter.PINNED_HEADER_GONE:
                pinnedHeaderVisible = false;
                break;
            case PinnedHeaderAdapter.PINNED_HEADER_VISIBLE:
                adapter.configurePinnedHeader(pinnedHeaderView, firstVisibleItem, MAX_ALPHA);
                // The header is relaid only when it is out of place, which avoids a layout on
                // every call.
                if (pinnedHeaderView.getTop() != 0) {
                    pinnedHeaderView.layout(0, 0, pinnedWidth, pinnedHeight);
                }
                pinnedHeaderVisible = true;
                break;
            case PinnedHeaderAdapter.PINNED_HEADER_PUSHED_UP:
                // The first child is the row at the top of the list, and its bottom edge decides
                // how far the header is pushed up.
                View firstView = getChildAt(0);
                int bottom = firstView.getBottom();
                int headerHeight = pinnedHeaderView.getHeight();
                int y;
                int alpha;
                // Example: header 60 px, first row bottom at 45: y = -15 and alpha = 255*45/60 =
                // 191, so the header slides up 15 px and fades. Alpha reaches 0 when the bottom
                // reaches 0.
                if (bottom < headerHeight) {
                    y = (bottom - headerHeight);
                    alpha = MAX_ALPHA * (headerHeight + y) / headerHeight;
                } else {
                    y = 0;
                    alpha = MAX_ALPHA;
                }
                adapter.configurePinnedHeader(pinnedHeaderView, firstVisibleItem, alpha);
                if (pinnedHeaderView.getTop() != y) {
                    // The header keeps its height and is moved by y.
                    pinnedHeaderView.layout(0, y, pinnedWidth, pinnedHeight + y);
                }
                pinnedHeaderVisible = true;
                break;
        }
    }

    @Override
    public void setEmptyView(View emptyView) {
        // A null empty view is ignored and any previous one stays in place. Otherwise the view is
        // moved into this list's parent at match-parent size, so the list must have a ViewGroup
        // parent.
        if (emptyView != null) {
            ViewParent viewParent = emptyView.getParent();
            if (viewParent != null && viewParent instanceof ViewGroup) {
                ((ViewGroup) viewParent).removeView(emptyView);
            }
            ((ViewGroup) getParent()).addView(emptyView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            super.setEmptyView(emptyView);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pinnedHeaderVisible) {
            // Drawn after the rows so it overlays them.
            drawChild(canvas, pinnedHeaderView, getDrawingTime());
        }
    }
}
