/*
 * Wraps a ColumItemView as a RecyclerView holder, using its view as the item view, and passes bind
 * calls on to that view.
 */
package com.ralvadex.news.widget.colum;

import android.support.v7.widget.RecyclerView;

import com.ralvadex.news.widget.ColumItemData;

public class ColumViewHodler<T extends ColumItemData> extends RecyclerView.ViewHolder {
    public ColumItemView<T> presenter;

    public ColumViewHodler(final ColumItemView<T> presenter) {
        super(presenter.getView());
        this.presenter = presenter;
    }

    public void bind(int position, T data, ColumItemCallback callback) {
        // Null data is skipped, and any exception thrown while binding is printed and swallowed,
        // so one bad item does not stop the list.
        if (data != null) {
            try {
                presenter.bindData(position, data, callback);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
