/*
 * A named group holding a public list of CarInfo entries.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class YearListBeen {
    public List<CarInfo> carList;
    public String name;
}
