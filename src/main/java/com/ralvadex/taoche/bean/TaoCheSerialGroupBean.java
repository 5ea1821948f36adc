package com.ralvadex.taoche.bean;

import java.util.List;

/**
 * The series of one make of a brand, listed under the make's name.
 */
public class TaoCheSerialGroupBean {
    private String brandName;
    private List<TaoCheFilterSerialBean> child;

    public String getBrandName() {
        return brandName;
    }

    public List<TaoCheFilterSerialBean> getChild() {
        return child;
    }
}
