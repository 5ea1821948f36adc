/*
 * Joins a question, its answer, a position and a text series id.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

public class QuestionAndAnswerBean {
    public Answer answer;
    public int pos;
    public Question question;
    public String serialId;
}
