package com.drarono.ssp.ad.bean;

public class AdRequestBean {
    public Object configId;
    public Object pid;
    public int serialId;
}
