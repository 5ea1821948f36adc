package com.ralvadex.news.model.event;

/**
 * A sign-in change heard from the app (bundle events 1001 sign-in, 1002 sign-out, payload
 * {"result":true|false}); NewsBundle sets eventType to the event id before posting it.
 */
public class AppLoginEvent {
    /** The sign-in or sign-out went through. */
    public boolean result;
    /** 1001 signed in, 1002 signed out. */
    public int eventType;

    public AppLoginEvent() {
    }

    public AppLoginEvent(boolean result, int eventType) {
        this.result = result;
        this.eventType = eventType;
    }

    public boolean isLogin() {
        return eventType == 1001;
    }
}
