/*
 * Holds the title, text, image and link of a shared question or answer behind plain getters and
 * setters that store and return values unchanged, with no checks; any field not set stays null.
 */
package com.ralvadex.libinteraction_qa.model;

/**
 * What a shared question or answer shows.
 */
public class ShareData {
    private String title;
    private String content;
    private String img;
    private String link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
