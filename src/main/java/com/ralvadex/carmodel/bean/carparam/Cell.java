/*
 * Defines the cell kinds of a parameter row: text cells built from detail items, price cells that
 * also hold a car summary, color cells holding strings, and an empty placeholder. setParamData
 * turns detail records into each kind's content, and equals is what rows use to decide whether all
 * columns match.
 */
package com.ralvadex.carmodel.bean.carparam;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.libcommon.tools.ListUtils;

import java.util.ArrayList;
import java.util.List;

@Keep
public abstract class Cell implements Cloneable {
    /**
     * Codes returned by getCellType: TXT by DefaultCell, BTN by PriceCell, COLOR by ColorCell and
     * EMPTY by getEmptyCell.
     */
    public static final int CELL_TYPE_TXT = 0;
    public static final int CELL_TYPE_BTN = 1;
    public static final int CELL_TYPE_COLOR = 2;
    public static final int CELL_TYPE_EMPTY = 3;


    public abstract void setParamData(List<CarParamsNetBean.CarParamsNetDetailBean.CarParamValue.CarParamsDetail> carParamsDetails);

    public abstract void setCarSummary(CarSummary carSummary);

    public abstract int getCellType();

    public abstract boolean isEmpty();

    public abstract boolean equals(Object obj);

    /**
     * Object.clone is shallow, so a clone shares its item and color lists with the source.
     */
    @Override
    public Cell clone() throws CloneNotSupportedException {
        return (Cell) super.clone();
    }

    /**
     * Returns a new anonymous cell on each call. It ignores all data, is always empty and equals
     * any object, so a placeholder column matches every other cell when rows compare.
     */
    public static Cell getEmptyCell() {
        return new Cell() {

            @Override
            public void setParamData(List<CarParamsNetBean.CarParamsNetDetailBean.CarParamValue.CarParamsDetail> carParamsDetails) {

            }

            @Override
            public void setCarSummary(CarSummary carSummary) {

            }

            @Override
            public int getCellType() {
                return CELL_TYPE_EMPTY;
            }

            @Override
            public boolean isEmpty() {
                return true;
            }

            @Override
            public boolean equals(Object obj) {
                return true;
            }

        };
    }

    /**
     * Two null lists are the same and one null list is not. Otherwise the sizes must match and
     * every element of one must be in two. Order and repeat counts are not compared, so [a, a, b]
     * and [a, b, b] count as the same.
     */
    private static boolean isSameList(List one, List two) {
        return two != null && one != null && two.size() == one.size() ? two.containsAll(one) : two == null && one == null;
    }

    @Keep
    public static class DefaultCell extends Cell {
        public String showText = "";
        public List<CellItem> mCellItems;

        /**
         * Rebuilds mCellItems from the details in order, skips null entries, and appends each
         * item's text to showText.
         */
        @Override
        public void setParamData(List<CarParamsNetBean.CarParamsNetDetailBean.CarParamValue.CarParamsDetail> carParamsDetails) {
            mCellItems = new ArrayList<>();
            if (!ListUtils.isEmpty(carParamsDetails)) {
                int size = carParamsDetails.size();
                for (int i = 0; i < size; i++) {
                    CarParamsNetBean.CarParamsNetDetailBean.CarParamValue.CarParamsDetail detail = carParamsDetails.get(i);
                    if (detail == null) {
                        continue;
                    }
                    CellItem item = CellItem.Create(detail);
                    mCellItems.add(item);

                    processParamShow(item);
                }
            }
        }

        /**
         * Adds mFront and then mPrice as separate lines and skips empty parts. Items "● ABS"/"Std"
         * and "Disc"/no price give the three lines "● ABS", "Std" and "Disc".
         */
        private void processParamShow(CellItem item) {

            if (!TextUtils.isEmpty(item.mFront)) {
                if (showText.length() != 0) {
                    showText += "\n";
                }
                showText += item.mFront;
            }
            if (!TextUtils.isEmpty(item.mPrice)) {
                if (showText.length() != 0) {
                    showText += "\n";
                }
                showText += item.mPrice;
            }
        }

        @Override
        public void setCarSummary(CarSummary carSummary) {

        }

        @Override
        public int getCellType() {
            return CELL_TYPE_TXT;
        }

        @Override
        public boolean isEmpty() {
            return ListUtils.isEmpty(mCellItems);
        }

        /**
         * Compares only the item lists through isSameList, not showText. A PriceCell passes the
         * instanceof test here, but PriceCell.equals answers false, so the result depends on which
         * side is asked.
         */
        @Override
        public boolean equals(Object obj) {
            boolean result;
            if (obj != null && obj instanceof DefaultCell) {
                Cell.DefaultCell cell = (Cell.DefaultCell) obj;
                result = isSameList(this.mCellItems, cell.mCellItems);
            } else {
                result = false;
            }

            return result;
        }
    }

    @Keep
    public static class PriceCell extends DefaultCell {
        public CarSummary mCarSummary;

        @Override
        public void setCarSummary(CarSummary carSummary) {
            mCarSummary = carSummary;
        }

        /**
         * Price cells never equal anything, not even themselves.
         */
        @Override
        public boolean equals(Object obj) {
            return false;
        }

        @Override
        public int getCellType() {
            return CELL_TYPE_BTN;
        }
    }

    @Keep
    public static class CellItem {
        public String mFront;
        public String mPrice;
        public String icon;
        public String title;

        private CellItem(String front, String price) {
            mFront = front;
            mPrice = price;
        }

        CellItem() {

        }

        /**
         * Builds mFront as icon, a space, then title, and takes mPrice from des. Example: icon
         * "●", title "ABS" and des "Std" give "● ABS" and "Std". With no icon, mFront is just the
         * title; with no title, it keeps the trailing space; with an empty des, mPrice stays null.
         * icon and title keep the raw values that setShowConfig checks.
         */
        public static CellItem Create(CarParamsNetBean.CarParamsNetDetailBean.CarParamValue.CarParamsDetail carParamsDetail) {
            Cell.CellItem cell = new Cell.CellItem();
            cell.mFront = "";
            if (!TextUtils.isEmpty(carParamsDetail.icon)) {
                cell.icon = carParamsDetail.icon;
                cell.mFront = cell.mFront + carParamsDetail.icon;
            }
            if (cell.mFront.length() > 0)
                cell.mFront += " ";
            if (!TextUtils.isEmpty(carParamsDetail.title)) {
                cell.mFront = cell.mFront + carParamsDetail.title;
                cell.title = carParamsDetail.title;
            }
            if (!TextUtils.isEmpty(carParamsDetail.des))
                cell.mPrice = carParamsDetail.des;
            return cell;
        }

        public static CellItem Create(String front, String price) {
            return new CellItem(front, price);
        }

        /**
         * Equality uses only the built text; a null and an empty string differ under
         * TextUtils.equals.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof CellItem) {
                CellItem cell = (CellItem) obj;
                return TextUtils.equals(cell.mFront, this.mFront) && TextUtils.equals(cell.mPrice, this.mPrice);
            }
            return false;
        }
    }

    @Keep
    public static class ColorCell extends Cell {

        public List<String> colors;

        /**
         * Takes each detail's des as one color string, in order; empty des values are kept as
         * entries.
         */
        @Override
        public void setParamData(List<CarParamsNetBean.CarParamsNetDetailBean.CarParamValue.CarParamsDetail> carParamsDetails) {
            colors = new ArrayList<>();
            if (!ListUtils.isEmpty(carParamsDetails)) {
                int size = carParamsDetails.size();
                for (int i = 0; i < size; i++) {
                    colors.add(carParamsDetails.get(i).des);
                }
            }
        }

        @Override
        public void setCarSummary(CarSummary carSummary) {

        }

        @Override
        public int getCellType() {
            return CELL_TYPE_COLOR;
        }

        @Override
        public boolean isEmpty() {
            return ListUtils.isEmpty(colors);
        }

        /**
         * Compares the color lists with isSameList, so order does not matter.
         */
        @Override
        public boolean equals(Object obj) {
            boolean result;
            if (obj != null && obj instanceof ColorCell) {
                Cell.ColorCell cell = (Cell.ColorCell) obj;
                result = isSameList(this.colors, cell.colors);
            } else {
                result = false;
            }

            return result;
        }
    }
}
