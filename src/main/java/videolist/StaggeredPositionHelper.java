/*
 * Reduces a staggered grid's per-span first and last visible positions to one overall range.
 */
package videolist;

import android.support.v7.widget.StaggeredGridLayoutManager;

/** The first and last positions a staggered grid shows, or null when it shows none. */
public final class StaggeredPositionHelper {
    private StaggeredPositionHelper() {
    }

    public static int[] findVisibleRange(StaggeredGridLayoutManager manager) {
        if (manager == null) {
            return null;
        }
        int[] first = manager.findFirstVisibleItemPositions(null);
        int[] last = manager.findLastVisibleItemPositions(null);
        int from = Integer.MAX_VALUE;
        int to = -1;
        // A span showing nothing reports -1, which is skipped; the second loop needs no check
        // because to starts at -1. First {3, 5} and last {9, 8} give {3, 9}.
        for (int p : first) {
            if (p >= 0) {
                from = Math.min(from, p);
            }
        }
        for (int p : last) {
            to = Math.max(to, p);
        }
        return to < 0 || from == Integer.MAX_VALUE ? null : new int[]{from, to};
    }
}
