package com.ralvadex.news.widget.item;

import android.view.View;

import com.ralvadex.news.model.INewsData;

/**
 * One row of a news list: the view it shows and how it takes its item.
 */
public interface NewsItemView<T extends INewsData> {

    View getView();

    void bindData(int position, T data, NewsItemListener listener);
}
