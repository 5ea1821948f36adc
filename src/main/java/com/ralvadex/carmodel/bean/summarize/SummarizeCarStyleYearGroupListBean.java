/*
 * Holds one year of a car style list: the year number and that year's named groups of car items.
 * Values are read only through getters.
 */
package com.ralvadex.carmodel.bean.summarize;

import java.util.List;

public class SummarizeCarStyleYearGroupListBean {
    private int year;
    private List<SummarizeCarStyleYearListBean> yearList;

    public int getYear() {
        return year;
    }

    public List<SummarizeCarStyleYearListBean> getYearList() {
        return yearList;
    }
}
