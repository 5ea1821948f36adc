package com.ralvadex.search.bean;

/**
 * A hot word of the search page; type 2 and 3 mark it with a "new" or "hot" badge.
 */
public class BpAdBean {
    public String word;
    public int type;
}
