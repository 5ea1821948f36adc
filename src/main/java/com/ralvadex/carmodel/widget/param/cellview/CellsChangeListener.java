package com.ralvadex.carmodel.widget.param.cellview;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the parameter table's rows scrolled with its header: the header reports its first visible
 * column and that column's left edge (handleScroll/syncScroll); every row's cell list registered
 * here moves to the same column and offset, and rows created later start there.
 */
public class CellsChangeListener {
    private final List<WeakReference<ScrollableCellsView>> rows = new ArrayList<>();
    private int offset;
    private int position;

    /** A row's cell list was created: it joins the rows kept in step and starts at the current column. */
    public void onCellsRecyclerCreated(ICellsRecyclerView cells) {
        registerCellsView(cells);
    }

    public void registerCellsView(ICellsRecyclerView cells) {
        if (cells == null) {
            return;
        }
        for (WeakReference<ScrollableCellsView> row : rows) {
            if (row.get() == cells) {
                cells.scrollToCell(position, offset);
                return;
            }
        }
        rows.add(new WeakReference<ScrollableCellsView>(cells));
        cells.scrollToCell(position, offset);
    }

    /** The header moved: its first visible column (position) starts at offset px. */
    public void handleScroll(int offset, int position) {
        this.offset = offset;
        this.position = position;
    }

    /** Moves every registered row to the header's column and offset. */
    public void syncScroll(int offset, int position) {
        handleScroll(offset, position);
        Iterator<WeakReference<ScrollableCellsView>> iterator = rows.iterator();
        while (iterator.hasNext()) {
            ScrollableCellsView row = iterator.next().get();
            if (row == null) {
                iterator.remove();
            } else {
                row.scrollToCell(position, offset);
            }
        }
    }

    /** Back to the first column (new data). */
    public void reset() {
        offset = 0;
        position = 0;
        syncScroll(0, 0);
    }
}
