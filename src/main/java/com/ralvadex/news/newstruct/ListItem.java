package com.ralvadex.news.newstruct;

/** A row of a mixed list, by its list type. */
public interface ListItem {
    int getListType();
}
