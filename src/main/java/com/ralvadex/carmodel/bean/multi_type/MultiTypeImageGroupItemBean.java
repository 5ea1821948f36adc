/*
 * Wraps one CarRelatedImageBean as an image-group item row. This is a single image, unlike the
 * group bean held by the graph and official variants.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.CarRelatedImageBean;
import com.ralvadex.carmodel.bean.CarRelatedImageGroupBean;

public class MultiTypeImageGroupItemBean {
    private CarRelatedImageBean carRelatedImageBean;

    public CarRelatedImageBean getCarRelatedImageBean() {
        return carRelatedImageBean;
    }

    public void setCarRelatedImageBean(CarRelatedImageBean carRelatedImageBean) {
        this.carRelatedImageBean = carRelatedImageBean;
    }
}
