/*
 * Names one group and lists the CarInfo entries in it.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import com.ralvadex.carmodel.bean.CarInfo;

import java.util.List;

public class DataListBeen {
    public String groupName;
    public List<CarInfo> carList;
}
