package com.ralvadex.news.model;

/** Whether this is the user's first visit to a live room (isFirst 1). */
public class FirstWatchLive {
    public int isFirst;

}
