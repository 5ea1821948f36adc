/*
 * Plain public-field record of one car entry, with an isSelected flag kept beside its loaded
 * values.
 */
package com.ralvadex.carmodel.model;

public class AppraiseCarSortDetail {
    public int carId;
    public String carName;
    public boolean isSelected;
    public String referPrice;
    public int saleStatus;
    public int topicCount;
    public int year;
    public String yearTitle;
}
