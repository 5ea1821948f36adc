package com.ralvadex.news.model;

/** The activity banner over an article's comments: picture, title, text and its product. */
public class CommentActivity {
    public String imgUrl;
    public String operName;
    public String content;
    public String title;
    public String productId;
    public String id;

}
