/*
 * A named tag with an int price; both values can be read and set.
 */
package com.ralvadex.carmodel.bean;

public class CarCalculatorInsuranceTagBean {
    private String name;
    private int price;

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
