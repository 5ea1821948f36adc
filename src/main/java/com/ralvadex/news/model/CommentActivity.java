package com.ralvadex.news.model;

// news1-shell
public class CommentActivity {
    public String imgUrl;
    public String operName;
    public String content;
    public String title;
    public String productId;
    public String id;

}
