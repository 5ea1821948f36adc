/*
 * Holds a question's id, title, answer count and a signGood flag.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

public class QuestionInfo {
    public int answersCount;
    public int questionId;
    public boolean signGood;
    public String title;
}
