/*
 * Seven public string fields, starLevel and totalScore among them, so scores must be parsed before
 * comparing.
 */
package com.ralvadex.carmodel.bean;

public class NcapDataBeen {
    public String posi40Group;
    public String posiGroup;
    public String remark;
    public String sideGroup;
    public String starLevel;
    public String totalScore;
    public String whipGroup;
}
