/*
 * Holds one inquiry-count text, read through its getter.
 */
package com.ralvadex.carmodel.bean;

public class BottomButtonTextBean {
    private String inquiryNumText;

    public String getInquiryNumText() {
        return inquiryNumText;
    }
}
