/*
 * Popup option with a name, a value, an int iamge field and a selection flag, all given to the
 * constructor.
 */
package com.ralvadex.carmodel.bean;

public class RankPopupBean {
    public int iamge;
    public boolean isSelect;
    public String name;
    public String value;

    public RankPopupBean(String name, String value, int iamge, boolean isSelect) {
        this.name = name;
        this.value = value;
        this.iamge = iamge;
        this.isSelect = isSelect;
    }
}
