/*
 * Models a table card whose cells can span rows and columns, and computes its layout for
 * NewsTableViewNew. from copies rows, cols and cells from the card, adjusts each cell for the
 * journey path and index, and groups the cells into TH rows. calculatorBoxs must then run with the
 * table width before the height and the text rects can be used. Layout runs in three passes:
 * unmerged row heights, then heights affected by merged cells, then each row's y offset and cell
 * rects.
 */
package com.ralvadex.news.model.conetentmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.news.model.cardmodel.Card;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.LayoutWithRect;
import com.ralvadex.news.model.cardmodel.NewCardTable;
import com.ralvadex.news.model.cardmodel.NewCell;
import com.ralvadex.news.newstruct.contentitemview.NewsTableViewNew;

import java.util.ArrayList;
import java.util.List;

public class LTableNew implements INewDetailData {
    public int rows;
    //需要计算代码部分
    public List<TH> hangsData;
    public int cols;


    public List<NewCell> allCells;

    /**
     * Holds the flattened text areas of every cell; it is cleared and rebuilt on each
     * calculatorBoxs call.
     */
    public List<LayoutWithRect> allTextRects = new ArrayList<>();
    public float cellWidth;

    /**
     * Holds the sum of row heights from the last calculatorBoxs call, and is 0 before the first
     * call.
     */
    private float allHeight;

    @Override
    public View generateView(Context context, Object... args) {
        NewsTableViewNew tableView = new NewsTableViewNew(context);
        // args[4], when present, is a Boolean flag to load table images at once.
        tableView.setDirectLoadImage(args.length > 4 && (boolean) args[4]);
        tableView.setData(this);
        return tableView;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
    }

    /**
     * 按表格宽度计算各行高度、行位置和所有文字区域
     */
    public void calculatorBoxs(int tableWithNoPadding) {
        // The width is split evenly over cols, then 2 is taken from each cell. For example, 600
        // over 4 columns gives 150 - 2 = 148.
        cellWidth = tableWithNoPadding * 1f / cols;
        cellWidth -= 2;
        // With no cells, no row is measured and allHeight keeps its previous value.
        if (CollectionUtils.isEmpty(allCells)) return;
        int temptHeight = 0;
        //step1 计算非合并
        for (int i = 0, s = hangsData.size(); i < s; i++) {
            TH tableRow = hangsData.get(i);
            tableRow.jiSuanBenHangNoHeBing(cellWidth);
        }
        //step2 计算合并
        for (int i = 0, s = hangsData.size(); i < s; i++) {
            hangsData.get(i).jiSuanBenHangHeBing(cellWidth, hangsData);
        }
        //step3 计算row y
        for (int i = 0, s = hangsData.size(); i < s; i++) {
            TH tableRow = hangsData.get(i);
            // Each row starts at the running total of the row heights above it. For example,
            // heights 40 and 60 place the third row at y = 100.
            tableRow.hangY = temptHeight;
            // The running total is cut to an int after each row, so fractional parts of row
            // heights are dropped one row at a time.
            temptHeight = (int) (temptHeight + tableRow.getHangGao());
            tableRow.setRect(cellWidth, hangsData);
        }
        allHeight = temptHeight;
        // rects
        allTextRects.clear();
        for (int i = 0; i < allCells.size(); i++) {
            NewCell item = allCells.get(i);
            allTextRects.addAll(item.mLayoutWithRects);
        }
    }

    public int getAllHeight() {
        return (int) allHeight;
    }

    public static LTableNew from(Card card, String journeyXPath, int journeyIndex) {
        NewCardTable cardTable = card.tableData;
        LTableNew lTableNew = new LTableNew();
        lTableNew.cols = cardTable.cols;
        lTableNew.rows = cardTable.rows;
        lTableNew.allCells = cardTable.gridList;
        lTableNew.hangsData = lTableNew.getHangsData(cardTable);
        if (CollectionUtils.isEmpty(lTableNew.allCells)) return lTableNew;
        for (int i = 0, s = lTableNew.allCells.size(); i < s; i++) {
            NewCell newCell = lTableNew.allCells.get(i);
            // Each cell is adjusted with the journey path and index before any layout runs.
            newCell.changes(journeyXPath, journeyIndex);
            if (CollectionUtils.isEmpty(newCell.lts)) continue;
        }
        return lTableNew;
    }

    //转换
    private List<TH> getHangsData(NewCardTable cardTable) {
        // With no cells the row list is null. calculatorBoxs returns early in that case, before it
        // reads the rows.
        if (CollectionUtils.isEmpty(cardTable.gridList)) return null;
        int cellRows = cardTable.rows;
        List<TH> result = new ArrayList<>();
        for (int i = 0; i < cellRows; i++) {
            result.add(new TH(i));
        }
        for (int i = 0, s = cardTable.gridList.size(); i < s; i++) {
            NewCell newCell = cardTable.gridList.get(i);
            // A cell whose row index is at or past the declared row count is skipped with a toast.
            if (newCell.row >= cellRows) {
                ToastUtils.show("单元格坐标超过了行数");
                continue;
            }
            //矫正越界列合并数
            if(newCell.col + newCell.colspan > this.cols){
                // For example, with 4 columns, a cell at col 3 with colspan 3 is clipped to
                // colspan 1.
                newCell.colspan = this.cols - newCell.col;
            }
            result.get(newCell.row).addCell(newCell);
        }
        return result;
    }
}
