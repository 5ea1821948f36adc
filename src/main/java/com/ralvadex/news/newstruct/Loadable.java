package com.ralvadex.news.newstruct;

/** A view or task of an article's body whose image loads when asked (RefreshEvent). */
public interface Loadable {
    void load();
}
