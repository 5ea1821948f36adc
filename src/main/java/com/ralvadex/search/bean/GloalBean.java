package com.ralvadex.search.bean;

/**
 * The app-wide follow event posted on the event bus when a user is followed or unfollowed
 * elsewhere in the app (eventCode 1, the user in data).
 */
public class GloalBean {
    public int eventCode;
    public GloalBeanOne data;
}
