package com.ralvadex.taoche.bean;

/**
 * Section head of the lettered brand list.
 */
public class TaoCheLetterBean {
    private String letter;

    public TaoCheLetterBean(String letter) {
        this.letter = letter;
    }

    public String getLetter() {
        return letter;
    }
}
