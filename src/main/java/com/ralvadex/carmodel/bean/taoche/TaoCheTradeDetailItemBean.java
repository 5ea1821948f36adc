/*
 * Holds one screened car in a private field that starts null, read through getTaoCheScreenCar and
 * written through setmTaoCheScreenCar.
 */
package com.ralvadex.carmodel.bean.taoche;

public class TaoCheTradeDetailItemBean {
    private TaoCheScreenUsedCarBean.TaoCheScreenCarInfo.TaoCheScreenCar mTaoCheScreenCar;

    public TaoCheScreenUsedCarBean.TaoCheScreenCarInfo.TaoCheScreenCar getTaoCheScreenCar() {
        return mTaoCheScreenCar;
    }

    public void setmTaoCheScreenCar(TaoCheScreenUsedCarBean.TaoCheScreenCarInfo.TaoCheScreenCar taoCheScreenCar) {
        mTaoCheScreenCar = taoCheScreenCar;
    }
}
