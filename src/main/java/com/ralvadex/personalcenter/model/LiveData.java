package com.ralvadex.personalcenter.model;

/**
 * Whether the user's homepage shows a live entry.
 */
public class LiveData {
    public boolean showLive;
}
