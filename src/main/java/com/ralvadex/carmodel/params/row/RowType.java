package com.ralvadex.carmodel.params.row;

/**
 * Layouts of the full parameter table's rows: a group title, a row with a cell per car, a row whose
 * cars all hold the same value (one wide cell) and its colour variant. The index is the view type.
 */
public enum RowType {
    TITLE(0),
    CONTENT(1),
    CONTENT_SAME(2),
    CONTENT_SAME_COLOR(3);

    private final int index;

    RowType(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
