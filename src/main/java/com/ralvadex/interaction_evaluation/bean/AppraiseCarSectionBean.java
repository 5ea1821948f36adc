package com.ralvadex.interaction_evaluation.bean;

import java.util.List;

/**
 * A model year of a series and its cars.
 */
public class AppraiseCarSectionBean {
    public int year;
    public List<AppraiseCarSortDetail> carList;
}
