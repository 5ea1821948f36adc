package com.ralvadex.interaction_evaluation.bean;

/**
 * The dealer price of a car.
 */
public class DealerPriceBean {
    public String title;
    public String price;
}
