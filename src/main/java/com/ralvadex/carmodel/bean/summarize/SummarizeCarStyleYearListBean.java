/*
 * Holds one named group of car style items within a year. The nested CarListBean declares no
 * members.
 */
package com.ralvadex.carmodel.bean.summarize;

import java.util.List;

public class SummarizeCarStyleYearListBean {
    private List<SummarizeCarStyleItemBean> carList;
    private String groupName;

    public List<SummarizeCarStyleItemBean> getCarList() {
        return carList;
    }

    public String getGroupName() {
        return groupName;
    }

    public static class CarListBean {
    }
}
