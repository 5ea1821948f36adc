/*
 * Holds a canPub code, car type, review type and first review id.
 */
package com.ralvadex.carmodel.bean.kobei;

public class PubCheckBean {
    public int canPub;
    public int carType;
    public long firstReviewId;
    public int reviewType;
}
