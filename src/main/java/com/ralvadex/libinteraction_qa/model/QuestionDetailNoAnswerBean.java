package com.ralvadex.libinteraction_qa.model;

/**
 * The "no answers yet" row.
 */
public class QuestionDetailNoAnswerBean implements IBaseQuestionDetailBean {

    @Override
    public int getStateType() {
        return -1;
    }
}
