package com.ralvadex.carmodel.bean;

import java.util.List;

public class ResultData {
    public List<Bottom> bottom;
    public Object monthDes;
    private String noFacePrice;
    private String otherPrice;

    public String getNoFacePrice() {
        return noFacePrice;
    }

    public String getOtherPrice() {
        return otherPrice;
    }
}
