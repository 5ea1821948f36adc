package com.ralvadex.libcommon.net.model;

/**
 * The envelope of nearly every backend answer: status 1 is success, message tells why not, data is
 * the payload.
 */
public class HttpResult<T> {

    public int status;

    public String message;

    public T data;

    public boolean isSuccess() {
        return status == 1;
    }

    public void setData(T data) {
        this.data = data;
    }
}
