package com.ralvadex.news.model;

import java.util.List;

import com.ralvadex.news.widget.item.NewsItemViewFactory;

/** The city tab's banner (its tools as pictures). */
public class TabCityBannerModel extends INewsData {

    @Override
    public int getViewType() {
        return NewsItemViewFactory.CITY_BANNER;
    }

    public List<ItemModel> list;

}
