package com.ralvadex.news.model.event;

/** A home tab finished refreshing (from: which). */
public class TabRefreshEvent {
    public String from;

    public String getFrom() {
        return from;
    }

}
