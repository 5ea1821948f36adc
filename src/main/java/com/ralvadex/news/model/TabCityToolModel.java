/*
 * City tab header row holding its tool items; it reuses the COLUMNS view type that
 * OriginalColumnModel also uses.
 */
package com.ralvadex.news.model;

import com.ralvadex.news.widget.item.NewsItemViewFactory;

import java.util.List;

/** The city tab's header: its tools. */
public class TabCityToolModel extends INewsData {
    public List<ItemModel> list;

    @Override
    public int getViewType() {
        return NewsItemViewFactory.COLUMNS;
    }
}
