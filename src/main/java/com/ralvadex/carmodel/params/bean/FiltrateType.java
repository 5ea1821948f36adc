package com.ralvadex.carmodel.params.bean;

public class FiltrateType {
    public static Object LEFT;
    public static Object TOP;
}
