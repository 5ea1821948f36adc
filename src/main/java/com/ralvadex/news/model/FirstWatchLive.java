package com.ralvadex.news.model;

// news1-shell
public class FirstWatchLive {
    public int isFirst;

}
