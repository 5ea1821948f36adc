/*
 * Carries the four parts of a share (content text, image, link and title), each with a getter and
 * a setter.
 */
package com.ralvadex.carmodel.bean.summarize;

public class SummarizeCommonShareData {
    private String content;
    private String img;
    private String link;
    private String title;

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Each setter stores the reference as given, and a null stored here comes back as null from
     * the matching getter.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
