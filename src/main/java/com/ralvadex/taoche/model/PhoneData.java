/*
 * Response bean holding an int result and a retValue string. It is the payload type inside
 * HttpResult for CarGetPhoneNumModel's phone calls.
 */
package com.ralvadex.taoche.model;

public class PhoneData {

    private int result;
    private String retValue;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getRetValue() {
        return retValue;
    }

    public void setRetValue(String retValue) {
        this.retValue = retValue;
    }
}
