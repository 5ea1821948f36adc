package com.ralvadex.interaction_evaluation.bean;

/**
 * A row of the reviews list.
 */
public interface IEvaluationBean {
    /** -1 the rating head, 0 the car filter, 10 a review, -2 empty, 11 a video. */
    int getStateType();
}
