package com.ralvadex.taoche.bean;

/**
 * The number to call for a listing.
 */
public class TaoChePhoneBean {
    private String tel;

    public String getTel() {
        return tel;
    }
}
