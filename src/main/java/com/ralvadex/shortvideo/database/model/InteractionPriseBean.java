package com.ralvadex.shortvideo.database.model;

/** The answer to a like: the video's like count after it. */
public class InteractionPriseBean {
    public int ups;
}
