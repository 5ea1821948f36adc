package com.ralvadex.news.model.event;

import com.ralvadex.news.model.News;

import java.util.List;

/** The next articles of the swipe-through article pages. */
public class NextPageEvent {
    public int tabId;
    public List<News> nextPageList;

}
