package com.ralvadex.news.model.conetentmodel;

import com.ralvadex.news.model.cardmodel.NewCell;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a table block: the cells that start in it, its height (the tallest cell that spans
 * only this row, grown when a cell spanning several rows needs more) and its top (hangY).
 */
public class TH {
    public final int index;
    public final List<NewCell> cells = new ArrayList<>();
    public int hangY;
    private float hangGao;

    public TH(int index) {
        this.index = index;
    }

    public void addCell(NewCell cell) {
        cells.add(cell);
    }

    public float getHangGao() {
        return hangGao;
    }

    /** Height of the cells that span this row only. */
    public void jiSuanBenHangNoHeBing(float cellWidth) {
        hangGao = 0;
        for (NewCell cell : cells) {
            float h = cell.jisuanMyHeight(cellWidth) + 2 * com.ralvadex.news.newstruct.DetailContentParser.PADDING;
            if (cell.rowspan <= 1) {
                hangGao = Math.max(hangGao, h);
            }
        }
    }

    /** Cells spanning several rows: the last spanned row takes what the spanned rows lack. */
    public void jiSuanBenHangHeBing(float cellWidth, List<TH> rows) {
        for (NewCell cell : cells) {
            if (cell.rowspan <= 1) {
                continue;
            }
            float need = cell.jisuanMyHeight(cellWidth) + 2 * com.ralvadex.news.newstruct.DetailContentParser.PADDING;
            int last = Math.min(rows.size() - 1, index + cell.rowspan - 1);
            float have = 0;
            for (int i = index; i <= last; i++) {
                have += rows.get(i).hangGao;
            }
            if (need > have) {
                rows.get(last).hangGao += need - have;
            }
        }
    }

    /** Places this row's cells, each as high as the rows it spans. */
    public void setRect(float cellWidth, List<TH> rows) {
        for (NewCell cell : cells) {
            int last = Math.min(rows.size() - 1, index + Math.max(1, cell.rowspan) - 1);
            float h = 0;
            for (int i = index; i <= last; i++) {
                h += rows.get(i).hangGao;
            }
            cell.setRect(cellWidth, hangY, h);
        }
    }
}
