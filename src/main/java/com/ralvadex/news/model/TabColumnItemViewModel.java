package com.ralvadex.news.model;

import com.ralvadex.news.widget.item.NewsItemViewFactory;

import java.util.List;

/** The column tab's row of programmes (a horizontal strip; the last may open the column list). */
public class TabColumnItemViewModel extends INewsData {

    public List<ProgramListBean> list;

    @Override
    public int getViewType() {
        return NewsItemViewFactory.COLUMN_PROGRAMS;
    }
}
