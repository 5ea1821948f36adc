/*
 * Groups a sale state, year labels and grouped car lists together.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import java.util.List;

public class CarPriceList {
    public int saleState;
    public List<String> yearType;
    public List<DataListBeen> dataList;
}
