package com.ralvadex.news.model.cardmodel;

/**
 * A content view that lets go of what it holds (bitmaps, requests) when its article closes.
 */
public interface Cleanable {

    void clean();
}
