package com.ralvadex.personalcenter.model;

/**
 * A row of the personal centre list: its type and its data.
 */
public class PersonalCenterData {
    public Object realData;
    public int type;
    public PersonalCenterData(Object realData, int type) {
        this.realData = realData;
        this.type = type;
    }
}
