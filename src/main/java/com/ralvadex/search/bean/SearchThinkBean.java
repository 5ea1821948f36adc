package com.ralvadex.search.bean;

/**
 * A suggested word while typing; id -1 marks the row echoing the typed text, type 1 a forum word.
 */
public class SearchThinkBean {
    public int id;
    public String name;
    public String showname;
    public int type;
}
