package com.ralvadex.news.model;

/**
 * An item of a news list; its view type picks the item view (NewsItemViewFactory).
 */
public abstract class INewsData {

    public abstract int getViewType();
}
