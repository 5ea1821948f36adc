package com.ralvadex.libinteraction_qa.model;

import java.io.Serializable;

/**
 * The text and state of an answer.
 */
public class AnswerInfo implements Serializable {
    public String answerId;
    public String questionId;
    public String content;
    /** -1 rejected, 0 under review, 1 passed. */
    public int veryfyStatus;
    public String veryfyMessage;
    public boolean signGood;
    public boolean isBestAnswer;
    public String createTime;
    /** Praise and comment counts, and whether the reader praised it. */
    public int uzan;
    public int ucomment;
    public boolean isZan;
    public String guid;
    /** The answers before and after it under the same question ("0" none). */
    public String preAnswerId;
    public String nextAnswerId;
}
