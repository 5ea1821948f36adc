package com.ralvadex.carmodel.widget.param.cellview;

public class CellsChangeListener {
    public void handleScroll(int arg0, int arg1) {
    }

    public void onCellsRecyclerCreated(ICellsRecyclerView iCellsRecyclerView) {
    }

    public void registerCellsView(ICellsRecyclerView iCellsRecyclerView) {
    }

    public void reset() {
    }

    public Object syncScroll(int arg0, int arg1) {
        return null;
    }
}
