package com.ralvadex.carmodel.params.bean;

public class FiltrateType {
    public static int LEFT;
    public static int TOP;
}
