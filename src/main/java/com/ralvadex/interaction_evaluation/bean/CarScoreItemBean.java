package com.ralvadex.interaction_evaluation.bean;

/**
 * A series with its review rating.
 */
public class CarScoreItemBean {
    public int serialId;
    public String serialName;
    public String rating;
}
