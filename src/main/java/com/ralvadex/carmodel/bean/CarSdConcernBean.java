package com.ralvadex.carmodel.bean;

public class CarSdConcernBean {
    public Object attentionType;
}
