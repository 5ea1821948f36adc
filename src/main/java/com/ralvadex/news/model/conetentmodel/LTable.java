/*
 * Turns rows of table boxes into positioned rectangles. calculatorBoxs must run with the drawing
 * width before getHeight or any box's rect is read. toListData flattens the rows into the boxes to
 * draw.
 */
package com.ralvadex.news.model.conetentmodel;

import android.graphics.RectF;

import com.ralvadex.news.model.cardmodel.CardTable;

import java.util.ArrayList;
import java.util.List;

/**
 * The old table block: rows of text boxes (CardTable), laid out on an even column grid whose row
 * height is the tallest box of the row.
 */
public class LTable {
    public List<List<CardTable.CardTableBox>> hangsData;
    public int cols;
    /**
     * Total table height from the last calculatorBoxs run; it is 0 until that runs.
     */
    private int height;

    public List<CardTable.CardTableBox> toListData() {
        List<CardTable.CardTableBox> boxes = new ArrayList<>();
        if (hangsData == null) {
            return boxes;
        }
        for (List<CardTable.CardTableBox> row : hangsData) {
            for (CardTable.CardTableBox box : row) {
                // Boxes whose isZhanwei() is true are dropped here, just as calculatorBoxs skips
                // them.
                if (!box.isZhanwei()) {
                    boxes.add(box);
                }
            }
        }
        return boxes;
    }

    public void calculatorBoxs(int width) {
        // With no rows, or cols of zero or less, nothing is placed and height keeps its old value.
        if (hangsData == null || cols <= 0) {
            return;
        }
        // Width 300 with 4 cols gives cellWidth 75. A box at x 1 with colspan 2 then spans 75 to
        // 225.
        float cellWidth = width * 1f / cols;
        float top = 0;
        for (List<CardTable.CardTableBox> row : hangsData) {
            float rowHeight = 0;
            for (CardTable.CardTableBox box : row) {
                if (!box.isZhanwei()) {
                    // Each text height is measured at one column's width, even for a box with
                    // colspan above 1.
                    rowHeight = Math.max(rowHeight, box.calculatorTextHeight(cellWidth));
                }
            }
            for (CardTable.CardTableBox box : row) {
                if (!box.isZhanwei()) {
                    // Every box in the row gets the full row height, so all its cells line up top
                    // and bottom.
                    box.rect = new RectF(box.x * cellWidth, top, (box.x + box.colspan) * cellWidth, top + rowHeight);
                }
            }
            top += rowHeight;
        }
        // The cast truncates, so a total of 120.7 is stored as 120.
        height = (int) top;
    }

    public int getHeight() {
        return height;
    }
}
