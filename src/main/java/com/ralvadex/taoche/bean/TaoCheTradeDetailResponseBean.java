package com.ralvadex.taoche.bean;

import java.util.List;

/**
 * A listing's detail: its head data and the listings of a similar price and of the same series.
 */
public class TaoCheTradeDetailResponseBean {
    private TaoCheTradeDetailHeaderBean carDetailInfo;
    private List<TaoCheRecommendTradeSourceBean> priceList;
    private List<TaoCheRecommendTradeSourceBean> serialList;

    public TaoCheTradeDetailHeaderBean getCarDetailInfo() {
        return carDetailInfo;
    }

    public List<TaoCheRecommendTradeSourceBean> getPriceList() {
        return priceList;
    }

    public List<TaoCheRecommendTradeSourceBean> getSerialList() {
        return serialList;
    }
}
