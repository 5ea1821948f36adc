package com.ralvadex.search.bean;

/**
 * The head of a series' reviews: average rating and number of reviews.
 */
public class SearchPraiseHeaderBean {
    public float rating;
    public int topicCount;

    public SearchPraiseHeaderBean(float rating, int topicCount) {
        this.rating = rating;
        this.topicCount = topicCount;
    }
}
