/*
 * Splits used-car results into two public lists, localCarData and aroundCarData, each null until
 * set.
 */
package com.ralvadex.taoche.bean;

import java.util.List;

public class SearchUsedCarBean {

    public List<TaoCheUsedCarListBean> localCarData;
    public List<TaoCheUsedCarListBean> aroundCarData;

}
