package com.ralvadex.libinteraction_qa.model;

/**
 * A row of the Q&A lists.
 */
public interface IQaSummaryItem {
    /** 0 an empty placeholder row, any other value a question row. */
    int typeInQaItem();
}
