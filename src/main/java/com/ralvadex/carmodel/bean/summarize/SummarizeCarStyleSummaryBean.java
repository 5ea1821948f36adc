/*
 * A summary of car styles: an int sale state, a list of year groups and a list of year-type
 * strings, all read-only.
 */
package com.ralvadex.carmodel.bean.summarize;

import java.util.List;

public class SummarizeCarStyleSummaryBean {
    private int saleState;
    /**
     * Spelled yearGoupList in both the field and its getter, so every reference must use that
     * spelling.
     */
    private List<SummarizeCarStyleYearGroupListBean> yearGoupList;
    private List<String> yearType;

    public int getSaleState() {
        return saleState;
    }

    public List<SummarizeCarStyleYearGroupListBean> getYearGoupList() {
        return yearGoupList;
    }

    public List<String> getYearType() {
        return yearType;
    }
}
