package com.ralvadex.search.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A block of words on the fast search page: the search history (type 1) or the hot words
 * (type 2). status tells the page how the block last changed: 1 added, 2 updated.
 */
public class SearchWordBean {

    public static final int TYPE_HISTORY = 1;
    public static final int TYPE_HOT = 2;

    public static final int STATUS_ADDED = 1;
    public static final int STATUS_CHANGED = 2;

    private final int type;
    private final String title;
    private final List<String> words = new ArrayList<>();
    private int status;

    public SearchWordBean(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getWords() {
        return words;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
