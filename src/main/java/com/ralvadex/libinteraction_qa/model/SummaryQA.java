package com.ralvadex.libinteraction_qa.model;

import java.io.Serializable;

/**
 * A question with the answer shown under it in the Q&A lists.
 */
public class SummaryQA implements IQaSummaryItem, Serializable {
    public Question question;
    public Answer answer;
    /** 1 a question row; 0 stands for "no questions" in the topic list. */
    public int type = 1;

    @Override
    public int typeInQaItem() {
        return type;
    }
}
