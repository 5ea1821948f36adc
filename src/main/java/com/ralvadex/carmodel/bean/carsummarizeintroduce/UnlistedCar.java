package com.ralvadex.carmodel.bean.carsummarizeintroduce;

public class UnlistedCar {
    public Object commentCount;
    public Object coverImgs;
    public String id;
    public String title;
    public int type;
    public User user;
}
