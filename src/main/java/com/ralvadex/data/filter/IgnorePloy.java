package com.ralvadex.data.filter;

/**
 * Which page events an @IgnorePage activity leaves out of the tracking: all of them, the page view
 * (ptitle), or the exit and previous-page update (from).
 */
public enum IgnorePloy {
    ALL,
    IGNORE_PTITLE,
    IGNORE_FROM
}
