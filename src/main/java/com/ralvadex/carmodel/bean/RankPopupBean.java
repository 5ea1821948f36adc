package com.ralvadex.carmodel.bean;

public class RankPopupBean {
    public int iamge;
    public boolean isSelect;
    public String name;
    public String value;

    public RankPopupBean(String arg0, String arg1, int arg2, boolean arg3) {
    }
}
