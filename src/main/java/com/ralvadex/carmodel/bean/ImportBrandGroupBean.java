/*
 * One group label with its import brands; items stays null when the input lacks it.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class ImportBrandGroupBean {
    private String group;
    private List<ImportBrandBean> items;

    public String getGroup() {
        return group;
    }

    public List<ImportBrandBean> getItems() {
        return items;
    }
}
