package com.ralvadex.news.model;

import com.ralvadex.news.widget.item.NewsItemViewFactory;

/** The "you saw up to here, tap to refresh" bar of the recommend feed. */
public class RefreshBarBean extends INewsData {

    @Override
    public int getViewType() {
        return NewsItemViewFactory.REFRESH_BAR;
    }

}
