/*
 * Builds one parameter row of the comparison table from a RowNetData and picks price, color or
 * text cells by the row key. Each cell is bound into a shared static cell view and measured at the
 * fixed column width, and the tallest result becomes minHeight. When the last car is the
 * FAKE_ADD_CAR_SUMMARY sentinel, that column gets an empty cell. The overrides then scan the
 * finished cells to decide whether the row shows config marks and whether all columns match.
 */
package com.ralvadex.carmodel.bean.carparam;

import android.text.TextUtils;
import android.view.View;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.model.CarModelParamDataProcessor;
import com.ralvadex.carmodel.widget.param.cellview.ColorCellView;
import com.ralvadex.carmodel.widget.param.cellview.DefaultCellView;
import com.ralvadex.carmodel.widget.param.cellview.PriceCellView;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 参数值
 */
public class CarParamRowParams extends CarParamRow {
    /**
     * Keys that get price cells and color cells; every other key gets text cells.
     */
    public static final String KEY_SPECIAL_AVERAGEPRICE = "AveragePrice";
    public static final String KEY_SPECIAL_BODYCOLORRGB = "Car_OutStat_BodyColorRGB";
    public static final int CELL_MIN_HEIGHT = CommonUtils.dpToPxCached(24);
    /**
     * Starts at the 24 dp floor and only grows while cells are measured, so the row is never
     * shorter than the floor.
     */
    public int minHeight = CELL_MIN_HEIGHT;

    boolean hasEmptyColunm = false;

    public CarParamRowParams(CarModelParamDataProcessor.RowNetData rowNetData) {
        super(
                0,
                getTitle(rowNetData),
                rowNetData.groupId,
                rowNetData.groupName,
                rowNetData.isConfig,
                rowNetData.paramType,
                rowNetData.shortName,
                rowNetData.key.title);
        // The sentinel is matched by identity. This must be set before createCells, whose builders
        // read it for the last column. Field initializers run only after super() returns, so it
        // cannot be set any earlier.
        hasEmptyColunm = !ListUtils.isEmpty(rowNetData.carSummaries) && rowNetData.carSummaries.get(rowNetData.carSummaries.size() - 1) == CarSummary.FAKE_ADD_CAR_SUMMARY;
        createCells(rowNetData);
    }

    private void createCells(CarModelParamDataProcessor.RowNetData rowNetData) {
        switch (rowNetData.key.key) {
            case KEY_SPECIAL_AVERAGEPRICE:
                setCells(priceCells(rowNetData));
                break;
            case KEY_SPECIAL_BODYCOLORRGB:
                setCells(colorCells(rowNetData));
                break;
            default:
                setCells(txtCells(rowNetData));
        }
    }

    /**
     * Builds one DefaultCell per value in column order and measures each one; a fake last column
     * gets an unmeasured empty cell. Example: with a 72 px floor and cells measuring 60, 90 and 40
     * px, minHeight ends at 90.
     */
    private List txtCells(CarModelParamDataProcessor.RowNetData rowNetData) {
        List list = new ArrayList();
        int size = rowNetData.values.size();
        for (int i = 0; i < size; i++) {
            if (i == size - 1 && hasEmptyColunm) {
                list.add(emptyCell());
                continue;
            }
            CarParamsNetBean.CarParamsNetDetailBean.CarParamValue value = rowNetData.values.get(i);
            Cell.DefaultCell c = new Cell.DefaultCell();
            c.setParamData(value.itemList);
            // The shared view is rebound for every cell, so its height must be read before the
            // next bind.
            DefaultCellView.DEFAULT.bind(c);
            DefaultCellView.DEFAULT.measure(CELL_WIDTH_MEASURE_SPEC, CELL_HEIGHT_MEASURE_SPEC);
            int h = DefaultCellView.DEFAULT.getMeasuredHeight();
            if (h > minHeight)
                minHeight = h;
            list.add(c);

        }
        return list;
    }

    private List<Cell> colorCells(CarModelParamDataProcessor.RowNetData rowNetData) {
        List<Cell> list = new ArrayList<>(rowNetData.values.size());
        int size = rowNetData.values.size();
        for (int i = 0; i < size; i++) {
            if (i == size - 1 && hasEmptyColunm) {
                list.add(emptyCell());
                continue;
            }
            CarParamsNetBean.CarParamsNetDetailBean.CarParamValue value = rowNetData.values.get(i);
            Cell.ColorCell c = new Cell.ColorCell();
            c.setParamData(value.itemList);
            ColorCellView.DEFAULT.bind(c);
            ColorCellView.DEFAULT.measure(CELL_WIDTH_MEASURE_SPEC, CELL_HEIGHT_MEASURE_SPEC);
            int h = ColorCellView.DEFAULT.getMeasuredHeight();
            if (h > minHeight)
                minHeight = h;
            list.add(c);
        }
        return list;
    }

    Cell emptyCell() {
        return Cell.getEmptyCell();
    }

    static final int CELL_WIDTH_MEASURE_SPEC = View.MeasureSpec.makeMeasureSpec(CommonUtils.getDimensionValue(R.dimen.carmodel_params_view_item_width), View.MeasureSpec.EXACTLY);
    /**
     * (1 << 30) - 1 is the largest size a MeasureSpec's 30-bit size field holds, so AT_MOST leaves
     * the height practically unbounded while the width stays exact.
     */
    static final int CELL_HEIGHT_MEASURE_SPEC = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);

    /**
     * Works like txtCells, but each PriceCell also takes the car summary at the same index, so
     * carSummaries must be at least as long as values.
     */
    private List<Cell> priceCells(CarModelParamDataProcessor.RowNetData rowNetData) {
        List<Cell> list = new ArrayList<>(rowNetData.values.size());
        int size = rowNetData.values.size();
        for (int i = 0; i < size; i++) {
            if (i == size - 1 && hasEmptyColunm) {
                list.add(emptyCell());
                continue;
            }
            CarParamsNetBean.CarParamsNetDetailBean.CarParamValue value = rowNetData.values.get(i);
            Cell.PriceCell c = new Cell.PriceCell();
            c.setParamData(value.itemList);
            c.setCarSummary(rowNetData.carSummaries.get(i));
            PriceCellView.DEFAULT.bind(c);
            PriceCellView.DEFAULT.measure(CELL_WIDTH_MEASURE_SPEC, CELL_HEIGHT_MEASURE_SPEC);
            int h = PriceCellView.DEFAULT.getMeasuredHeight();
            if (h > minHeight)
                minHeight = h;
            list.add(c);
        }
        return list;
    }

    /**
     * Appends the unit in brackets when there is one: title "Length" with unit "mm" gives
     * "Length[mm]".
     */
    private static String getTitle(CarModelParamDataProcessor.RowNetData rowNetData) {
        String title = rowNetData.key.title;
        if (!TextUtils.isEmpty(rowNetData.key.unit)) {
            title += "[" + rowNetData.key.unit + "]";
        }
        return title;
    }

    /**
     * Returns true as soon as a text-type cell has an item with a title and an empty or "●" icon,
     * or with no title and a "●" icon. Price cells report CELL_TYPE_BTN, so only plain
     * DefaultCells are scanned. No cells gives false.
     */
    @Override
    protected boolean setShowConfig() {
        if (!ListUtils.isEmpty(mCells)) {
            for (Cell cell : (List<Cell>) mCells) {
                if (cell.getCellType() == Cell.CELL_TYPE_TXT) {
                    List<Cell.CellItem> innerCells = ((Cell.DefaultCell) cell).mCellItems;
                    if (!ListUtils.isEmpty(innerCells)) {
                        for (Cell.CellItem item : innerCells) {
                            if (!TextUtils.isEmpty(item.title)) {
                                if (TextUtils.isEmpty(item.icon) || TextUtils.equals("●", item.icon)) {
                                    return true;
                                }
                            } else if (TextUtils.equals("●", item.icon)) {
                                return true;
                            }
                        }
                    }
                }

            }
            return false;
        }
        return false;
    }

    /**
     * Asks each later cell whether it equals the first and stops at the first no. The empty cell
     * equals anything, so [A, empty] counts as same. PriceCell.equals always answers false, so a
     * price row with two or more columns is never same. No cells gives true.
     */
    @Override
    protected boolean setSameData() {
        boolean isSame = true;
        if (!ListUtils.isEmpty(mCells)) {
            Object cell = mCells.get(0);
            int size = mCells.size();
            // a single column counts as not same
            isSame = false;
            for (int i = 1; i < size; i++) {
                isSame = mCells.get(i).equals(cell);
                if (!isSame) {
                    return false;
                }
            }
        }
        return isSame;
    }
}
