/*
 * Groups a list of YearListBeen entries under one year string, using public fields.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class CarPriceBeen {
    public String year;
    public List<YearListBeen> yearList;
}
