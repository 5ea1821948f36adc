package com.drarono.ssp.ad.bean;

public class AdRequest {
    public Object cityId;
    public Object configId;
    public Object modelId;
    public Object pid;
    public int serialId;
}
