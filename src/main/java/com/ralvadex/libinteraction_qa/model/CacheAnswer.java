package com.ralvadex.libinteraction_qa.model;

/**
 * The draft of an answer kept when the form is left.
 */
public class CacheAnswer {
    public String title;
    public String answerContent;

    public CacheAnswer(String title, String answerContent) {
        this.title = title;
        this.answerContent = answerContent;
    }
}
