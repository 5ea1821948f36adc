package com.drarono.autoeasy.module.login.data;

/**
 * Answer of the code request for binding a new phone: SendStatus 1 sent, 0 refused with a tip.
 */
public class BindPhoneMsg {

    private int SendStatus;
    private String TipTitle;
    private String TipContent;

    public int getSendStatus() {
        return SendStatus;
    }

    public String getTipTitle() {
        return TipTitle;
    }

    public String getTipContent() {
        return TipContent;
    }
}
