/*
 * Holds a CarRelatedImageGroupBean for a graph image-group row. Its single setter stores the
 * reference unchanged.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.CarRelatedImageGroupBean;

public class MultiTypeGraphImageGroupItemBean {
    private CarRelatedImageGroupBean carRelatedImageBean;

    public void setCarRelatedImageBean(CarRelatedImageGroupBean carRelatedImageBean) {
        this.carRelatedImageBean = carRelatedImageBean;
    }
}
