package com.ralvadex.news.model;

// news1-shell
public class VideoPauseEvent {
}
