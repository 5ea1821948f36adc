/*
 * A feed row of car series cards; its view type is always the recommended-cars view.
 */
package com.ralvadex.news.model;

import com.ralvadex.news.widget.item.NewsItemViewFactory;

import java.util.List;

/** A row of recommended cars. */
public class NewsRecommendCarModel extends INewsData {
    public List<NewsCarModel> carData;


    @Override
    public int getViewType() {
        return NewsItemViewFactory.RECOMMEND_CARS;
    }

}
