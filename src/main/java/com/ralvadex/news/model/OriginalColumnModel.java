/*
 * Feed row carrying the original tab's column list, shown through the COLUMNS item view.
 */
package com.ralvadex.news.model;

import com.ralvadex.news.widget.item.NewsItemViewFactory;

import java.util.List;

/** The original tab's header: its categories. */
public class OriginalColumnModel extends INewsData {
    public List<OriginalColumn> list;

    @Override
    public int getViewType() {
        return NewsItemViewFactory.COLUMNS;
    }
}
