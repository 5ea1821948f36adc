/*
 * Pairs a series id and name with a rating of any type.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

public class CarScoreItemBean {
    public Object rating;
    public int serialId;
    public String serialName;
}
