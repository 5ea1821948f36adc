/*
 * Holds one CarModelIntelligentLoanBean reference through plain accessors, with no null
 * defaulting.
 */
package com.ralvadex.search.bean;

public class IntroduceBootomInfoBean {
    CarModelIntelligentLoanBean carModelIntelligentLoanBean;

    public CarModelIntelligentLoanBean getCarModelIntelligentLoanBean() {
        return carModelIntelligentLoanBean;
    }

    public void setCarModelIntelligentLoanBean(CarModelIntelligentLoanBean carModelIntelligentLoanBean) {
        this.carModelIntelligentLoanBean = carModelIntelligentLoanBean;
    }
}
