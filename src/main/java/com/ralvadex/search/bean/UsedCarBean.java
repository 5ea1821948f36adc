package com.ralvadex.search.bean;

import java.util.List;

/**
 * A used car of the brand or series searched for; as a row head it holds the brand and its cars.
 */
public class UsedCarBean {
    public String title;
    public String[] words;
    public String masterId;
    public String masterName;
    public List<UsedCarBean> masterUsedCarList;

    public String uCarId;
    public String carName;
    public String serialName;
    public String carYear;
    public String coverUrl;
    public String displayPrice;
    public String financialPrice;
    public String licenseDate;
    public String drivingMileage;
    public String source;
}
