/*
 * Holds a CarRelatedImageGroupBean for an official image-group row. The setter and getter store
 * and return the reference unchanged, and null is passed through as is.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.CarRelatedImageBean;
import com.ralvadex.carmodel.bean.CarRelatedImageGroupBean;

public class MultiTypeOfficialImageGroupItemBean {
    private CarRelatedImageGroupBean carRelatedImageBean;

    public CarRelatedImageGroupBean getCarRelatedImageBean() {
        return carRelatedImageBean;
    }

    public void setCarRelatedImageBean(CarRelatedImageGroupBean carRelatedImageBean) {
        this.carRelatedImageBean = carRelatedImageBean;
    }
}
