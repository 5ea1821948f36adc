package com.ralvadex.libinteraction_qa.model;

/**
 * The empty row of the Q&A home.
 */
public class QaHomeEmptyModel implements IQaHomeModel {
    public String content;

    @Override
    public int getStateType() {
        return 104;
    }
}
