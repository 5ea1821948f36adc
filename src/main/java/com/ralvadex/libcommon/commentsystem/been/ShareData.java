/*
 * Holds four strings as private fields with plain getters and setters. Nothing is validated, so
 * any of them may be null, and the link is kept as text, not parsed. Being Serializable, the whole
 * object can be passed along in one piece.
 */
package com.ralvadex.libcommon.commentsystem.been;

import java.io.Serializable;

/** What a page with comments shares: title, text, picture and link. */
public class ShareData implements Serializable {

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
