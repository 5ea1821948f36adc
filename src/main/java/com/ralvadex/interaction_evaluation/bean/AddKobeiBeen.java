package com.ralvadex.interaction_evaluation.bean;

/**
 * The answer to publishing a review: its id.
 */
public class AddKobeiBeen {
    public String topicId;
    public String guid;
}
