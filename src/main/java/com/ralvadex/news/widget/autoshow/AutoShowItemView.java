package com.ralvadex.news.widget.autoshow;

import android.view.View;

import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.widget.item.AutoShowItemActionHandler;

/**
 * One row of the auto-show page: its view and how it takes its item.
 */
public interface AutoShowItemView<T extends IAutoShowData> {

    View getView();

    void bindData(int position, T data, AutoShowItemActionHandler actionHandler);
}
