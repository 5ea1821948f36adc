/*
 * Keeps a set of scroll-synced rows on a shared scroll position. layoutRows pushes a scroll offset
 * to every row, and addRow first aligns a new row with the last origin given to setOrigin. The
 * HashSet stores each row once and in no fixed order.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.params.row.ScrollSync;

import java.util.HashSet;
import java.util.Set;

public class RowManager {
    private Set<ScrollSync> rows = new HashSet<>();
    private int originX;
    private int originY;

    public void addRow(ScrollSync scrollSync) {
        // The origin is passed to syncReverse as (originY, originX); setOrigin affects only rows
        // added afterwards.
        scrollSync.syncReverse(originY, originX);
        rows.add(scrollSync);
    }

    public void clearRows() {
        rows.clear();
    }

    public void layoutRows(int scrollx, int scrolly) {
        for (ScrollSync row : rows) {
            row.syncScroll(scrollx, scrolly);
        }
    }

    public void setOrigin(int originX, int originY) {
        this.originX = originX;
        this.originY = originY;
    }
}
