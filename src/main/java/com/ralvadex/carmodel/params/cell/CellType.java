package com.ralvadex.carmodel.params.cell;

/**
 * Cells of the full parameter table: text, or colour swatches (body colours). The index is the view
 * type.
 */
public enum CellType {
    TEXT(0),
    COLOR(1);

    private final int index;

    CellType(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
