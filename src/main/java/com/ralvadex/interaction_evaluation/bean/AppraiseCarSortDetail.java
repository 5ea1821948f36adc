package com.ralvadex.interaction_evaluation.bean;

/**
 * A car of a series in the review filter, with its review count.
 */
public class AppraiseCarSortDetail {
    public int carId;
    public String carName;
    public int year;
    public String yearTitle;
    public String referPrice;
    /** 2 no longer sold. */
    public int saleStatus;
    public int topicCount;
    public boolean isSelected;
}
