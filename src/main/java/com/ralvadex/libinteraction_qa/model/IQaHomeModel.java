package com.ralvadex.libinteraction_qa.model;

/**
 * A row of the Q&A home list.
 */
public interface IQaHomeModel {
    /** 100 topics, 101 title, 102 cars, 103 question, 104 empty. */
    int getStateType();
}
