/*
 * Carries a public integer type, plus button text and a description that are read only through
 * getters.
 */
package com.ralvadex.carmodel.bean;

public class PreferentialBean {
    public int type;
    private String btnText;
    private String desc;

    public String getBtnText() {
        return btnText;
    }

    public String getDesc() {
        return desc;
    }
}
