package com.ralvadex.carmodel.bean;

public class ColorTagBean {
    public String colorId;
    public String colorName;
    public String colorRgb;
    public boolean isSelected;
    public int tag;

    public ColorTagBean(String arg0, String arg1, String arg2, int arg3) {
    }
}
