/*
 * Holds a NewsItemView in a RecyclerView row and forwards each bind to it.
 */
package com.ralvadex.news.widget.item;

import android.support.v7.widget.RecyclerView;

import com.ralvadex.news.model.INewsData;

public class NewsViewHolder<T extends INewsData> extends RecyclerView.ViewHolder {

    public NewsItemView<T> newsItemView;

    public NewsViewHolder(NewsItemView<T> newsItemView) {
        super(newsItemView.getView());
        this.newsItemView = newsItemView;
    }

    public void bind(int position, T object, NewsItemListener listener) {
        // Null items are skipped. Any exception from bindData is printed and not rethrown, so the
        // row keeps whatever it showed before.
        if (object != null) {
            try {
                newsItemView.bindData(position, object, listener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
