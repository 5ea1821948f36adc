/*
 * Holds one int, sendable, which stays 0 when not filled.
 */
package com.ralvadex.carmodel.bean.summarize;

public class SummarizeIsShowCoupon {
    private int sendable;

    public int getSendable() {
        return sendable;
    }
}
