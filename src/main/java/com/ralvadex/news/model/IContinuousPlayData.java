package com.ralvadex.news.model;

/** A row of the continuous-play lists: its view type picks the row's view (ContinuousPlayItemFactory). */
public interface IContinuousPlayData {
    int getViewType();
}
