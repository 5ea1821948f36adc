/*
 * Holds one list of TaoCheUsedCarListBean entries, stored and returned by reference through its
 * getter and setter, and null until set.
 */
package com.ralvadex.taoche.bean;

import java.util.List;

public class TaoCheHomeHeaderGuessLikeBean {
    private List<TaoCheUsedCarListBean> carsList;

    public List<TaoCheUsedCarListBean> getCarsList() {
        return carsList;
    }

    public void setCarsList(List<TaoCheUsedCarListBean> carsList) {
        this.carsList = carsList;
    }
}
