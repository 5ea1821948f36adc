package com.ralvadex.carmodel.bean;

public class UsedCarConfigBean {
    public int hValue;
    public boolean isSelect;
    public String key;
    public int lValue;

    public UsedCarConfigBean(String arg0, int arg1, int arg2, boolean arg3) {
    }
}
