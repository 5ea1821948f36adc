package com.ralvadex.news.model;

import java.util.List;

import com.ralvadex.news.widget.item.NewsItemViewFactory;

/** The live tab's top banner (live news). */
public class LiveTabTopBannerModel extends INewsData {

    @Override
    public int getViewType() {
        return NewsItemViewFactory.AUTOSHOW_BANNER;
    }

    public List<News> list;

}
