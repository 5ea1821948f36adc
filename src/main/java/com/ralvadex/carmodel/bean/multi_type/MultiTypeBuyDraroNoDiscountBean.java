/*
 * Holds a title, link, down payment and month payment as strings readable only through getters, so
 * the payments need parsing before any arithmetic.
 */
package com.ralvadex.carmodel.bean.multi_type;

public class MultiTypeBuyDraroNoDiscountBean {
    private String downPayment;
    private String link;
    private String monthPayment;
    private String title;

    public String getDownPayment() {
        return downPayment;
    }

    public String getLink() {
        return link;
    }

    public String getMonthPayment() {
        return monthPayment;
    }

    public String getTitle() {
        return title;
    }
}
