package com.ralvadex.interaction_evaluation.bean;

/**
 * The result of following the author of a review.
 */
public class CarSdConcernBean {
    /** 1 following. */
    public int attentionType;
}
