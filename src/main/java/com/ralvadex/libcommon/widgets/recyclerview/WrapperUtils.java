/*
 * Helpers for an adapter that wraps another: attachment is forwarded to the inner adapter, and
 * span decisions pass through a callback so chosen rows can take the full width in grid and
 * staggered layouts.
 */
package com.ralvadex.libcommon.widgets.recyclerview;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

/**
 * 包装列表(加头尾)在网格与瀑布流中让头尾占满一行
 */
public class WrapperUtils {

    public interface SpanSizeCallback {
        int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup spanSizeLookup, int position);
    }

    /**
     * The callback receives the grid manager and the lookup it had before, so an implementation
     * can return the full span count for some positions and defer to the old lookup for the rest.
     */
    public static void onAttachedToRecyclerView(RecyclerView.Adapter innerAdapter, RecyclerView recyclerView,
                                                final SpanSizeCallback callback) {
        // The inner adapter is told first, so it sees the same attach event it would get when used
        // alone.
        innerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // Captured before it is replaced; the new lookup hands this one to the callback as its
            // fallback.
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return callback.getSpanSize(gridLayoutManager, spanSizeLookup, position);
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }

    /**
     * Full-span is a field of staggered layout params only, so for other layout managers this does
     * nothing and grids depend on the lookup above instead.
     */
    public static void setFullSpan(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }
}
