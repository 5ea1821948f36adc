package com.ralvadex.carmodel.model;

public class AppraiseCarSortDetail {
    public int carId;
    public Object carName;
    public boolean isSelected;
    public CharSequence referPrice;
    public Object saleStatus;
    public Object topicCount;
    public Object year;
    public CharSequence yearTitle;
}
