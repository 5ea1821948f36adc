package com.ralvadex.search.bean;

/**
 * The answer to a follow request: 1 and 2 mean followed (2 both ways), 0 not followed.
 */
public class SearchResltGZBean {
    public int attentionType;
}
