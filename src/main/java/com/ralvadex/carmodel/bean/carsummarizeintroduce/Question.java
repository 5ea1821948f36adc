/*
 * Pairs a question's QuestionInfo with its User.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

public class Question {
    public QuestionInfo info;
    public User user;
}
