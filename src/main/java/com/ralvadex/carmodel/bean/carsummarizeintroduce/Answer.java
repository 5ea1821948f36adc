/*
 * One answer: its AnswerInfo, a list of QaPhoto, and a user typed Object.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import java.util.List;

public class Answer {
    public AnswerInfo info;
    public List<QaPhoto> photos;
    public Object user;
}
