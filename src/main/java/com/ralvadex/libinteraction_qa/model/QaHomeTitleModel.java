package com.ralvadex.libinteraction_qa.model;

/**
 * A section title of the Q&A home.
 */
public class QaHomeTitleModel implements IQaHomeModel {
    public String title;
    /** 1 the car section (with "more"), 2 guess-you-like, 3 everyone is reading. */
    public int titleId;
    public boolean isShowMore;

    @Override
    public int getStateType() {
        return 101;
    }
}
