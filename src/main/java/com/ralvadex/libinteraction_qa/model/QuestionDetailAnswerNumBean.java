/*
 * Answer count row of the question detail list, state type 3, holding the count in size.
 */
package com.ralvadex.libinteraction_qa.model;

/**
 * The answer count row.
 */
public class QuestionDetailAnswerNumBean implements IBaseQuestionDetailBean {
    public int size;

    @Override
    public int getStateType() {
        return 3;
    }
}
