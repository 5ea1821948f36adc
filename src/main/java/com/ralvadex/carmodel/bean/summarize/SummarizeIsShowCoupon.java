package com.ralvadex.carmodel.bean.summarize;

public class SummarizeIsShowCoupon {
    private Object sendable;

    public Object getSendable() {
        return sendable;
    }
}
