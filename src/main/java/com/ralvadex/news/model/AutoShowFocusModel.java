package com.ralvadex.news.model;

import java.util.List;

import com.ralvadex.news.widget.item.NewsItemViewFactory;

/** The auto-show focus pictures (news) at the top of the show list. */
public class AutoShowFocusModel extends INewsData {

    @Override
    public int getViewType() {
        return NewsItemViewFactory.AUTOSHOW_FOCUS;
    }

    public List<News> focusList;

}
