/*
 * Pairs a ListbyMoreConditionBeen with a second value typed only as Object.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

public class AduitAndConditionBeen {
    public ListbyMoreConditionBeen listbyMoreConditionBeen;
    public Object myApplybyMoreConditionBeen;
}
