package com.ralvadex.taoche.bean;

/**
 * A heading row of the series list.
 */
public class TaoCheFilterTextBean {
    private String text;

    public TaoCheFilterTextBean(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
