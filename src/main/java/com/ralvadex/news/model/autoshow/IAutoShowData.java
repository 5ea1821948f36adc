package com.ralvadex.news.model.autoshow;

/**
 * An item of the auto-show page; its view type picks the item view (AutoShowItemFactory).
 */
public abstract class IAutoShowData {

    public abstract int getViewType();
}
