package com.ralvadex.carmodel.widget.param.cellview;

public class CellsChangeListener {
    public void handleScroll(int intValue, int intValue) {
    }

    public void onCellsRecyclerCreated(ICellsRecyclerView iCellsRecyclerView) {
    }

    public void registerCellsView(ICellsRecyclerView iCellsRecyclerView) {
    }

    public void reset() {
    }

    public Object syncScroll(int intValue, int intValue) {
        return null;
    }
}
