package com.ralvadex.carmodel.params.bean;

/**
 * Where a filter condition of the full parameter page sits: LEFT conditions come from a table
 * row's cells (one per distinct value), TOP ones from the page's condition groups.
 */
public enum FiltrateType {
    LEFT(0),
    TOP(1);

    private final int index;

    FiltrateType(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
