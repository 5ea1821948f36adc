package com.ralvadex.carmodel.bean;

import java.util.List;

public class ResultData {
    public List<Bottom> bottom;
    public Object monthDes;
    private CharSequence noFacePrice;
    private CharSequence otherPrice;

    public CharSequence getNoFacePrice() {
        return noFacePrice;
    }

    public CharSequence getOtherPrice() {
        return otherPrice;
    }
}
