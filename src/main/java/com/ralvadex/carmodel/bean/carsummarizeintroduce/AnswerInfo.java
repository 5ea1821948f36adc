/*
 * Holds the text of one answer and a flag marking it best.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

public class AnswerInfo {
    public String content;
    public boolean isBestAnswer;
}
