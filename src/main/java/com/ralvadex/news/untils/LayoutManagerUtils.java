/*
 * Finds the visible adapter positions of a list as {first, last} for LinearLayoutManager (and its
 * subclasses) and StaggeredGridLayoutManager. A null or other manager gives {0, -1}, so a loop
 * from first to last runs zero times. Both findVisibleRange overloads delegate to getVisibleRange.
 */
package com.ralvadex.news.untils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * The first and last visible positions of a list ({first, last}; {0, -1} when unknown).
 */
public final class LayoutManagerUtils {

    private LayoutManagerUtils() {
    }

    public static int[] getVisibleRange(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linear = (LinearLayoutManager) layoutManager;
            return new int[]{linear.findFirstVisibleItemPosition(), linear.findLastVisibleItemPosition()};
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager grid = (StaggeredGridLayoutManager) layoutManager;
            // Each span reports its own first and last visible position, and passing null lets the
            // manager allocate the arrays.
            int[] first = grid.findFirstVisibleItemPositions(null);
            int[] last = grid.findLastVisibleItemPositions(null);
            int min = Integer.MAX_VALUE;
            int max = -1;
            for (int p : first) {
                // Spans with nothing visible report -1 and are skipped here; in the max loop -1
                // never beats the starting -1. Example: first {3, -1}, last {7, -1} gives {3, 7}.
                if (p >= 0) {
                    min = Math.min(min, p);
                }
            }
            for (int p : last) {
                max = Math.max(max, p);
            }
            // When every span is empty, min stays MAX_VALUE and becomes 0, giving {0, -1}.
            return new int[]{min == Integer.MAX_VALUE ? 0 : min, max};
        }
        return new int[]{0, -1};
    }

    public static int[] findVisibleRange(RecyclerView.LayoutManager layoutManager) {
        return getVisibleRange(layoutManager);
    }

    public static int[] findVisibleRange(RecyclerView recyclerView) {
        return getVisibleRange(recyclerView == null ? null : recyclerView.getLayoutManager());
    }
}
