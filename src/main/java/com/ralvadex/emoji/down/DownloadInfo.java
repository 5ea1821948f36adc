/*
 * Holds the state of one emoji pack download in plain mutable fields with no checks on their
 * values.
 */
package com.ralvadex.emoji.down;

import com.ralvadex.emoji.model.EmojiApiService;

/**
 * The emoji pack download: where it comes from and goes, its length and the bytes read.
 */
public class DownloadInfo {
    private String url;
    private String savePath;
    /**
     * Total length in bytes. The setter accepts any value, including zero or negative.
     */
    private long contentLength;
    /**
     * Bytes read so far. Nothing here keeps it at or below contentLength.
     */
    private long readLength;
    /**
     * The API service tied to this download. toString leaves it out.
     */
    private EmojiApiService service;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public long getReadLength() {
        return readLength;
    }

    public void setReadLength(long readLength) {
        this.readLength = readLength;
    }

    public EmojiApiService getService() {
        return service;
    }

    public void setService(EmojiApiService service) {
        this.service = service;
    }

    @Override
    public String toString() {
        // Prints every field except the service.
        return "DownloadInfo{url=" + url + ", savePath=" + savePath + ", contentLength=" + contentLength
                + ", readLength=" + readLength + '}';
    }
}
