/*
 * Describes one car entry in a list. It has public name, price and year fields, plus private name,
 * selection and sale-status fields behind accessors.
 */
package com.ralvadex.carmodel.bean;

public class TPCarsBean {
    public String firstName;
    public String secondName;
    public String name;
    public String transactionPrice;
    public String referPrice;
    public int carId;
    public int year;//2015
    public String dataCount;
    private String mAllName;
    private boolean isSelected;//选择状态

    private int saleStatus;

    /**
     * Returns an empty string instead of null, so callers can use the result without a null check.
     */
    public String getmAllName() {
        return mAllName == null ? "" : mAllName;
    }

    public void setmAllName(String mAllName) {
        this.mAllName = mAllName;
    }

    /**
     * Starts false and changes only through setSelected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }
}
