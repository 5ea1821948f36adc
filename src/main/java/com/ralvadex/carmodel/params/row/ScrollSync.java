package com.ralvadex.carmodel.params.row;

/**
 * A row of the full parameter table that scrolls with the others: syncScroll moves it to the
 * shared position and offset, syncReverse takes the origin (given Y first).
 */
public interface ScrollSync {

    void syncReverse(int dx, int dy);

    void syncScroll(int dx, int dy);
}
