package com.ralvadex.shortvideo.finals;

/** Parameter names of the short-video requests. */
public final class VideoParams {
    public static final String KEYWORD = "keyword";

    private VideoParams() {
    }
}
