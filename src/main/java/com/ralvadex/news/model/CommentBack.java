package com.ralvadex.news.model;

/** The answer to a comment sent in a live room: the comment's id. */
public class CommentBack {
    public int barrageId;
}
