package com.ralvadex.libinteraction_qa.model;

import java.io.Serializable;

/**
 * The text and state of a question.
 */
public class QuestionInfo implements Serializable {
    public String questionId;
    public String title;
    public String content;
    /** -1 rejected, 0 under review, 1 passed. */
    public int veryfyStatus;
    public String veryfyMessage;
    public boolean signGood;
    public int answersCount;
    public boolean hasBestAnswer;
    public boolean isAnswered;
    public boolean hasCar;
    public boolean askReward;
    public String createTime;
    public String guid;
}
