/*
 * Read-only share payload of title, content, a web link, an applet id and url, and a cover image.
 * No setters exist, so each getter returns null until the fields are filled from outside.
 */
package com.ralvadex.carmodel.bean;

public class ShareBean {
    private String appletId;
    private String appletUrl;
    private String content;
    private String h5Url;
    private String title;
    private String whiteCoverImg;

    public String getAppletId() {
        return appletId;
    }

    public String getAppletUrl() {
        return appletUrl;
    }

    public String getContent() {
        return content;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getTitle() {
        return title;
    }

    public String getWhiteCoverImg() {
        return whiteCoverImg;
    }
}
