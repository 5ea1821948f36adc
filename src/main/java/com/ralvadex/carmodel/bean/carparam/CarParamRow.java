package com.ralvadex.carmodel.bean.carparam;

import java.util.List;

public class CarParamRow<T> {
    public int groupId;
    public String groupName;
    public Object rowType;
    private List<CellInfo> cells;
    private boolean sameData;
    private Cell fixedCell;

    public CarParamRow(int intValue, String arg1, int intValue, String arg3, boolean booleanValue, int intValue, String arg6, String arg7) {
    }

    public void addEmptyCell(Cell cell) {
    }

    public List<CellInfo> getCells() {
        return cells;
    }

    public boolean isSameData() {
        return sameData;
    }

    public void setCells(List<Cell> cells) {
        this.cells = cells;
    }

    public void setFixedCell(Cell fixedCell) {
        this.fixedCell = fixedCell;
    }

    public boolean setSameData() {
        return false;
    }

    public boolean setShowConfig() {
        return false;
    }

    public static class CellInfo {
    }
}
