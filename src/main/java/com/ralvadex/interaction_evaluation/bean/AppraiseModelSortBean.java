package com.ralvadex.interaction_evaluation.bean;

import java.util.List;

/**
 * The cars of a series by model year.
 */
public class AppraiseModelSortBean {
    public List<AppraiseCarSectionBean> list;
}
