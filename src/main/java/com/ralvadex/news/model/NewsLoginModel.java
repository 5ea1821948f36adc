package com.ralvadex.news.model;

import com.ralvadex.news.widget.item.NewsItemViewFactory;

/** The sign-in prompt row of the focus feed. */
public class NewsLoginModel extends INewsData {

    @Override
    public int getViewType() {
        return NewsItemViewFactory.LOGIN;
    }

}
