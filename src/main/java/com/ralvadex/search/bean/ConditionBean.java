package com.ralvadex.search.bean;

/**
 * An owner review shown under a series card, with its likes.
 */
public class ConditionBean {
    public String id;
    public String title;
    public String content;
    public int ding;
    public boolean isDing;
}
