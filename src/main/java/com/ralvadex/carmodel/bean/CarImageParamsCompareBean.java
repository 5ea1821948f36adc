package com.ralvadex.carmodel.bean;

public class CarImageParamsCompareBean {
    private String carName;

    public String getCarName() {
        return carName;
    }
}
