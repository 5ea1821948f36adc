/*
 * Lets a RecyclerView with a grid layout size itself to its items. onMeasure measures each adapter
 * item one by one through measureChild, which fills the shared childSize array. Along the scroll
 * direction it adds up the first item of every row (or of every column, when horizontal), and it
 * takes the cross size from item 0 alone. A size that the parent gives as EXACTLY replaces the
 * summed one, and the listener set through setSizeListener receives the result. Spacing from
 * setSpacing is added to every measured item, so it takes effect on the next measure pass.
 */
package com.ralvadex.personalcenter.widgets;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * GridLayoutManager that measures its children so the RecyclerView can wrap its content.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    /**
     * Scratch buffer reused for every item, with index 0 as width and index 1 as height, both
     * including margins and spacing; when measureChild returns early or throws, it keeps the
     * previous item's values.
     */
    private int[] childSize = new int[2];
    private int spacing;
    private SizeChangeListener sizeListener;

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * The size comes from onMeasure below and the items are laid out once that size is known, not
     * during measuring: the RecyclerView's own measuring lays them out in each trial width its
     * parent tries (0 included) and keeps a width of 0 once the items had it.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        int count = getItemCount();
        int spans = getSpanCount();
        for (int i = 0; i < count; i++) {
            measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), childSize);

            if (getOrientation() == HORIZONTAL) {
                // Item i starts a new column when i is a multiple of the span count; with 7 items
                // and 3 spans, items 0, 3 and 6 add their widths.
                if (i % spans == 0) {
                    width += childSize[0];
                }
                if (i == 0) {
                    height = childSize[1];
                }
            } else {
                // With 7 items and 3 spans, the heights of items 0, 3 and 6 are summed, so each
                // row is taken to be as tall as its first item.
                if (i % spans == 0) {
                    height += childSize[1];
                }
                if (i == 0) {
                    width = childSize[0];
                }
            }
        }

        // Only EXACTLY overrides the summed size; AT_MOST limits are not applied, so the content
        // size can be larger than them.
        width = widthMode == View.MeasureSpec.EXACTLY ? widthSize : width;
        height = heightMode == View.MeasureSpec.EXACTLY ? heightSize : height;

        setMeasuredDimension(width, height);

        // Called on every measure pass that yields a non-zero width and height, not only when the
        // size differs from the last one.
        if (sizeListener != null && width != 0 && height != 0) {
            sizeListener.onSizeChanged(width, height);
        }
    }

    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                              int heightSpec, int[] dimensions) {
        if (position >= getItemCount()) {
            return;
        }

        try {
            View view = recycler.getViewForPosition(position);
            if (view == null) {
                return;
            }

            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();

            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                    getPaddingLeft() + getPaddingRight(), p.width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                    getPaddingTop() + getPaddingBottom(), p.height);

            view.measure(childWidthSpec, childHeightSpec);

            // Measured size plus margins and spacing
            dimensions[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin + spacing;
            // A 100px-wide item with 8px left and right margins and a spacing of 10 records 126;
            // spacing is added to both dimensions.
            dimensions[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin + spacing;

            // Returned to the recycler so the real layout pass can reuse the measured view.
            recycler.recycleView(view);
        } catch (Exception e) {
        }
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public void setSizeListener(SizeChangeListener sizeListener) {
        this.sizeListener = sizeListener;
    }

    public interface SizeChangeListener {
        void onSizeChanged(int width, int height);
    }

}
