package com.ralvadex.carmodel.bean;

public class TaoCheUsedCarListCopyBean {
    public String detailSchema;
    public String ucarID;
}
