/*
 * Exposes a single int content length, which reads as 0 until the field is assigned.
 */
package com.ralvadex.carmodel.bean;

public class DownloadInfo {
    private int contentLength;

    public int getContentLength() {
        return contentLength;
    }
}
