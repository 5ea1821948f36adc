package com.ralvadex.carmodel.bean;

public class DownloadInfo {
    private Object contentLength;

    public Object getContentLength() {
        return contentLength;
    }
}
