/*
 * One package: name, description, an int price and the ids of the cars that offer it, all read
 * only through getters.
 */
package com.ralvadex.carmodel.bean.carparam;

import java.util.List;

public class CarParamsChooseBagBean {
    private List<Integer> carIds;
    private String packageDescription;
    private String packageName;
    /**
     * Price is an int, unlike the text prices elsewhere, so no decimal part is kept.
     */
    private int packagePrice;

    public List<Integer> getCarIds() {
        return carIds;
    }

    public String getPackageDescription() {
        return packageDescription;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getPackagePrice() {
        return packagePrice;
    }
}
