/*
 * Pairs a model year with the car groups listed under it.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class CarGroupYearBean {
    public int year;
    public List<CarGroupBean> yearList;
}
