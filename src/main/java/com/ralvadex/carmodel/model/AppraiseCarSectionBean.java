/*
 * Holds one year value and the list of car entries that go with it.
 */
package com.ralvadex.carmodel.model;

import java.util.List;

public class AppraiseCarSectionBean {
    /**
     * Null until assigned, since nothing here fills it.
     */
    public List<AppraiseCarSortDetail> carList;
    public int year;
}
