package com.ralvadex.news.comm.data.model;

/** A car series a live room shows: picture, name, prices, market tag and its page link. */
public class RelevantCarNewModel {
    public String whiteImg;
    public String serialName;
    public String referPrice;
    public String schema;
    public String downPrice;
    public CarMarketBean carMarket;
    public String serialId;


    public static class CarMarketBean {
    public String value;

    public String getValue() {
        return value;
    }
    public int type;

    public int getType() {
        return type;
    }

    }
}
