/*
 * Groups the style options of one model year, with the year kept as an int carYear.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class CarImageFilterOfYearGroupBean {
    private int carYear;
    private List<CarImageFilterOfYearBean> styleList;

    public int getCarYear() {
        return carYear;
    }

    public List<CarImageFilterOfYearBean> getStyleList() {
        return styleList;
    }
}
