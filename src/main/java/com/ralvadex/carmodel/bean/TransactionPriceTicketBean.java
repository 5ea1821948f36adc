/*
 * Holds one transaction price record with public text and number fields, plus two private fields
 * whose getters replace null with an empty string.
 */
package com.ralvadex.carmodel.bean;

public class TransactionPriceTicketBean {

    public int id;
    public String carReferPrice;
    public String cityName;
    public String price;
    public String serialName;
    public String trimName;
    public int trimId;
    public String serialId;
    public String showName;
    public int dataSource;
    public String purchaseTime;
    public int year;
    public String diffPrice;
    private String h5url;
    private String cityId;

    /**
     * cityId is a String here, while TransactionPriceTicketCityBean keeps cityId as an int, so
     * callers must convert between the two.
     */
    public String getCityId() {
        return cityId == null ?"":cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getH5url() {
        return h5url == null ?"":h5url;
    }

    public void setH5url(String h5url) {
        this.h5url = h5url;
    }
}
