/*
 * Top-level holder wrapping a list of year sections; the list may be null.
 */
package com.ralvadex.carmodel.model;

import com.ralvadex.carmodel.bean.carsummarizeintroduce.ConditionBeen;
import java.util.List;

public class AppraiseModelSortBean {
    public List<AppraiseCarSectionBean> list;
}
