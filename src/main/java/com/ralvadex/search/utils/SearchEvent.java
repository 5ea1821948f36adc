package com.ralvadex.search.utils;

/**
 * Asks the fast search page, over EventBus, to select a tab (type 1, position) or to run the
 * search it was opened with (type 2).
 */
public class SearchEvent {

    public int position;
    private final int type;

    public SearchEvent(int type) {
        this.type = type;
    }

    public SearchEvent(int type, int position) {
        this.type = type;
        this.position = position;
    }

    public int getType() {
        return type;
    }
}
