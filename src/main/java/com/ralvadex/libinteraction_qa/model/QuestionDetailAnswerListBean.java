package com.ralvadex.libinteraction_qa.model;

import android.text.SpannableString;

/**
 * An answer row.
 */
public class QuestionDetailAnswerListBean implements IBaseQuestionDetailBean {
    public Answer answer;
    /** The shortened text, once measured. */
    public SpannableString spannableString;

    @Override
    public int getStateType() {
        return 4;
    }
}
