/*
 * Wraps a single TaoCheUsedCarListBean, written through setmTaoCheScreenCar and read through
 * getTaoCheScreenCar.
 */
package com.ralvadex.taoche.bean;

public class TaoCheTradeDetailItemBean {
    private TaoCheUsedCarListBean mTaoCheScreenCar;

    public TaoCheUsedCarListBean getTaoCheScreenCar() {
        return mTaoCheScreenCar;
    }

    public void setmTaoCheScreenCar(TaoCheUsedCarListBean mTaoCheScreenCar) {
        this.mTaoCheScreenCar = mTaoCheScreenCar;
    }
}
