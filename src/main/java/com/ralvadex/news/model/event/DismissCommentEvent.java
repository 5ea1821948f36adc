package com.ralvadex.news.model.event;

// news1-shell
public class DismissCommentEvent {
}
