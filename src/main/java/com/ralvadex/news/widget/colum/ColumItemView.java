package com.ralvadex.news.widget.colum;

import android.view.View;

import com.ralvadex.news.widget.ColumItemData;

/** One item view of a column grid: its view and how it takes its item. */
public interface ColumItemView<T extends ColumItemData> {
    View getView();

    void bindData(int position, T data, ColumItemCallback callback);
}
