package com.ralvadex.taoche.bean;

import java.io.Serializable;

/**
 * A trust article of a listing: tab name with its two icons (chosen and plain), title, summary and
 * the page it opens.
 */
public class TaoCheYDGArticleBean implements Serializable {
    private String articleName;
    private String articleImg1;
    private String articleImg2;
    private String articleTitle;
    private String articleSummary;
    private String articleUrl;

    public String getArticleName() {
        return articleName;
    }

    public String getArticleImg1() {
        return articleImg1;
    }

    public String getArticleImg2() {
        return articleImg2;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getArticleSummary() {
        return articleSummary;
    }

    public String getArticleUrl() {
        return articleUrl;
    }
}
