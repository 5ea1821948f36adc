package com.ralvadex.news.model.event;

/**
 * A user change heard from the app (bundle event 1005, payload {"eventCode":n}): 10 signed in
 * for the day, 13 the personalised-recommendation switch changed.
 */
public class UserEvent {
    public int eventCode;

    /** The personalised-recommendation switch changed: recommend lists reload. */
    public static class RecommendEvent {
    }
}
