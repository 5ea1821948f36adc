/*
 * Holds an icon string and a list of car id strings.
 */
package com.ralvadex.carmodel.bean.carsimpleparam;

import java.util.List;

public class DataBeen {
    public List<String> carIds;
    public String icon;
}
