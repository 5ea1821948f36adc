/*
 * Pairs a condition list result with a rating result in one holder.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

public class RatingAndConditionBeen {
    public ListbyMoreConditionBeen listbyMoreConditionBeen;
    public RatingBeen ratingBeen;
}
