/*
 * Holds a bottom list, a month description and two price strings; the prices are private and read
 * only through getters.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class ResultData {
    public List<Bottom> bottom;
    public String monthDes;
    private String noFacePrice;
    private String otherPrice;

    public String getNoFacePrice() {
        return noFacePrice;
    }

    public String getOtherPrice() {
        return otherPrice;
    }
}
