package com.ralvadex.carmodel.widget.param.cellview;

public interface ScrollableCellsView {
    void scrollToCell(int arg0, int arg1);

    void scrollToCellWithOffset(int arg0, int arg1);
}
