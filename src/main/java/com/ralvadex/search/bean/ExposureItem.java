package com.ralvadex.search.bean;

/**
 * A result that reports when it is shown: its id, title and the result type it is counted under.
 */
public abstract class ExposureItem {

    public abstract String getId();

    public abstract String getTitle();

    public abstract int getItemType();
}
