/*
 * A cell row that scrolls to a cell index at an offset.
 */
package com.ralvadex.carmodel.widget.param.cellview;

public interface ScrollableCellsView {
    void scrollToCell(int targetIndex, int offset);

    /**
     * The same two values in reverse order.
     */
    void scrollToCellWithOffset(int offset, int targetIndex);
}
