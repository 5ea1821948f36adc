/*
 * Related question row of the question detail list, state type 6, carrying the question and an int
 * pos.
 */
package com.ralvadex.libinteraction_qa.model;

/**
 * A related question row.
 */
public class QuestionDetailLikeBean implements IBaseQuestionDetailBean {
    public Question mQustion;
    public int pos;

    @Override
    public int getStateType() {
        return 6;
    }
}
