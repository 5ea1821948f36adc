/*
 * Read-only entrance card data: a title, content, full content, a URL, a serial id, and an integer
 * id and tag. A public loanType field is the only member that can be written from outside.
 */
package com.ralvadex.carmodel.bean.summarize;

public class SummarizeCarCardEntranceBean {
    public int loanType;
    private String content;
    private String fullContent;
    private int id;
    private String serialId;
    private int tag;
    private String title;
    private String url;

    public String getContent() {
        return content;
    }

    public String getFullContent() {
        return fullContent;
    }

    public int getId() {
        return id;
    }

    public String getSerialId() {
        return serialId;
    }

    public int getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
