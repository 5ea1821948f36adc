package com.ralvadex.news.model;

import java.util.List;

import com.ralvadex.news.widget.item.NewsItemViewFactory;

/** A row of car cards with its title. */
public class NewsCarModelData extends INewsData {

    @Override
    public int getViewType() {
        return NewsItemViewFactory.TEMP_CAR_MODELS;
    }

    public String title;
    public List<NewsCarModel> carData;

}
