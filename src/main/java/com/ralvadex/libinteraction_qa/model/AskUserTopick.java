package com.ralvadex.libinteraction_qa.model;

/**
 * Whether the reader has answered a question.
 */
public class AskUserTopick {
    public boolean isAnswered;
}
