package com.ralvadex.search.bean;

/**
 * One configuration line of a series: name and value.
 */
public class SearchPropertyBean {
    public String name;
    public String value;
}
