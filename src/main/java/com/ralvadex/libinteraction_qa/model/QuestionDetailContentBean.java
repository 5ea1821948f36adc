/*
 * Question text row of the question detail list, reporting state type 0 and carrying the whole
 * Question.
 */
package com.ralvadex.libinteraction_qa.model;

/**
 * The question text row.
 */
public class QuestionDetailContentBean implements IBaseQuestionDetailBean {
    public Question question;

    @Override
    public int getStateType() {
        return 0;
    }
}
