package com.ralvadex.libinteraction_qa.model;

/**
 * A row of the question detail list.
 */
public interface IBaseQuestionDetailBean {
    /** 0 content, 1 picture, 2 from, 3 answer count, 4 answer, 5 more, 6 like, 7 question like, 8 topics, 9 car card, -1 no answer. */
    int getStateType();
}
