package com.ralvadex.carmodel.bean.carparam;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the parameter and configuration table: a group title (rowType 2... as its subclass
 * sets), a package choice or a parameter with one cell per car. Whether all cars hold the same
 * value and whether the row is a configuration row are worked out by the subclass from its cells.
 * Rows are copied (clone) with their cell list shared; the parameter filter sets fresh cells on
 * the copy.
 */
public abstract class CarParamRow implements Cloneable {
    /** 0 parameter, 1 package choice, or the group type the group row is given. */
    public int rowType;
    public String mTitle;
    public int groupId;
    public String groupName;
    public boolean isConfig;
    public int paramType;
    public String shortName;
    public String keyTitle;
    protected List<Cell> mCells;
    private Cell fixedCell;
    private boolean sameData;
    private boolean showConfig;

    public CarParamRow(int rowType, String title, int groupId, String groupName, boolean isConfig, int paramType,
                       String shortName, String keyTitle) {
        this.rowType = rowType;
        this.mTitle = title;
        this.groupId = groupId;
        this.groupName = groupName;
        this.isConfig = isConfig;
        this.paramType = paramType;
        this.shortName = shortName;
        this.keyTitle = keyTitle;
    }

    public List<Cell> getCells() {
        return mCells;
    }

    /** Replaces the cells and works out again whether they agree and whether the row is a configuration. */
    @SuppressWarnings("unchecked")
    public void setCells(List cells) {
        this.mCells = cells;
        sameData = setSameData();
        showConfig = setShowConfig();
    }

    /** Adds a blank cell (the add-car column). */
    @SuppressWarnings("unchecked")
    public void addEmptyCell(Cell cell) {
        if (mCells == null) {
            mCells = new ArrayList<>();
        }
        mCells.add(cell);
    }

    @Override
    public CarParamRow clone() throws CloneNotSupportedException {
        return (CarParamRow) super.clone();
    }

    public Cell getFixedCell() {
        return fixedCell;
    }

    public void setFixedCell(Cell fixedCell) {
        this.fixedCell = fixedCell;
    }

    public boolean isSameData() {
        return sameData;
    }

    public boolean isShowConfig() {
        return showConfig;
    }

    /** Whether all cars' cells hold the same value. */
    protected abstract boolean setSameData();

    /** Whether the row is a configuration (with or without the feature marks). */
    protected abstract boolean setShowConfig();
}
