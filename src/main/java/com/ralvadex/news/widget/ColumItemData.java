package com.ralvadex.news.widget;

/** An item of a column grid; its view type picks the item view (ColumItemFactory). */
public abstract class ColumItemData {
    public abstract int getViewType();
}
