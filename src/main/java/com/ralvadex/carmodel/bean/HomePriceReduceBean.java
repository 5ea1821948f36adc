package com.ralvadex.carmodel.bean;

import java.util.List;

public class HomePriceReduceBean {
    private List<PriceReduceListBean> priceReduceList;

    public List<PriceReduceListBean> getPriceReduceList() {
        return priceReduceList;
    }

    public static class PriceReduceListBean {
    }
}
