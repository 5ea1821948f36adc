package com.ralvadex.interaction_evaluation.bean;

/**
 * Whether the reader may review the car (or add to an earlier review).
 */
public class PubCheckBean {
    /** 1 may publish. */
    public int canPub;
    public int carType;
    /** 0 a new review, 1 a follow-up to firstReviewId. */
    public int reviewType;
    public long firstReviewId;
}
