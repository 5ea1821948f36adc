/*
 * Per-city entry holding a city name, a city id and a car price count.
 */
package com.ralvadex.carmodel.bean;

public class TransactionPriceTicketCityBean {

    public String cityName;
    public int carPriceCount;
    public int cityId;
}
