package com.ralvadex.libinteraction_qa.model;

/**
 * A question row of the Q&A home.
 */
public class QaHomeQaModel implements IQaHomeModel {
    public Question question;
    public Answer answer;
    /** 1 guess-you-like, 2 everyone is reading (set on the client). */
    public int groupType;

    @Override
    public int getStateType() {
        return 103;
    }
}
