package com.ralvadex.news.model.cardmodel;

import android.graphics.Rect;
import android.text.StaticLayout;

/**
 * A text layout of a table cell with its place in the table: top is its offset inside the cell's
 * content, rect its box once the cell is placed (the content centred in the cell).
 */
public class LayoutWithRect {
    public StaticLayout layout;
    public int width;
    public int height;
    public int top;
    public Rect rect = new Rect();

    public LayoutWithRect(StaticLayout layout, int width, int height, int top) {
        this.layout = layout;
        this.width = width;
        this.height = height;
        this.top = top;
    }

    public void setRectXY(int cellLeft, int cellTop, float contentHeight, float cellHeight, int cellWidth) {
        int left = cellLeft + (cellWidth - width) / 2;
        int y = cellTop + (int) ((cellHeight - contentHeight) / 2f) + top;
        rect.set(left, y, left + width, y + height);
    }
}
