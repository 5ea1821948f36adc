/*
 * More-answers row of the question detail list, state type 5, with an isShow flag.
 */
package com.ralvadex.libinteraction_qa.model;

/**
 * The "more answers" row.
 */
public class QuestionDetailMoreBean implements IBaseQuestionDetailBean {
    public boolean isShow;

    @Override
    public int getStateType() {
        return 5;
    }
}
