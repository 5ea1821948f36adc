/*
 * Wraps a list of HomeHeaderBean.PriceReduceListBean groups, each in turn holding a list of series
 * entries.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class HomePriceReduceBean {
    private List<HomeHeaderBean.PriceReduceListBean> priceReduceList;

    public List<HomeHeaderBean.PriceReduceListBean> getPriceReduceList() {
        return priceReduceList;
    }
}
