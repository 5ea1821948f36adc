package com.ralvadex.taoche.bean;

import java.util.List;

/**
 * Listings recommended after an inquiry, of a similar price.
 */
public class TaoCheRecommendTradeSourceResponseBean {
    private List<TaoCheRecommendTradeSourceBean> priceList;

    public List<TaoCheRecommendTradeSourceBean> getPriceList() {
        return priceList;
    }
}
