package com.ralvadex.search.bean;

import com.ralvadex.taoche.bean.TaoCheUsedCarListBean;

import java.util.List;

/**
 * The series card of a search: the series, its styles, configuration, reviews, dealers and used
 * cars, the lowest price and whether price cuts are subscribed.
 */
public class SearchSerialBean {
    public SearchCarBean carData;
    public int subscribeStatus;
    public String minCarPriceText;
    public boolean isLocalPrice;
    public int minPriceCarId;
    public List<SearchStyleBean> styleList;
    public List<SearchPropertyBean> properties;
    public ReviewData reviewData;
    public List<SearchDealerBean> dealerList;
    public List<TaoCheUsedCarListBean> usedCarList;

    /**
     * Owner reviews of the series: average rating, count and the first reviews.
     */
    public static class ReviewData {
        public float rating;
        public int topicCount;
        public List<ConditionBean> reviewList;
    }
}
