package com.ralvadex.news.model;

/** Closes the continuous-play page opened at openTime (its video page went on to a programme). */
public class CpFinishEvent {
    public long openTime;

    public CpFinishEvent(long openTime) {
        this.openTime = openTime;
    }
}
