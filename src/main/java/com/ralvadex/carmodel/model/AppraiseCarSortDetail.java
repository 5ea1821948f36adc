package com.ralvadex.carmodel.model;

public class AppraiseCarSortDetail {
    public int carId;
    public Object carName;
    public boolean isSelected;
    public String referPrice;
    public int saleStatus;
    public int topicCount;
    public Object year;
    public String yearTitle;
}
