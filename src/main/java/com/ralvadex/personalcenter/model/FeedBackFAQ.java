/*
 * Holds one frequently asked question with its answer and whether the answer is shown.
 */
package com.ralvadex.personalcenter.model;

/**
 * A frequently asked question; expansion is whether its answer shows.
 */
public class FeedBackFAQ {
    public int id;
    public String question;
    public String answer;
    /**
     * The only field with a setter; it starts false, so the answer is hidden until
     * setExpansion(true) is called.
     */
    public boolean expansion;

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public boolean isExpansion() {
        return expansion;
    }

    public void setExpansion(boolean expansion) {
        this.expansion = expansion;
    }
}
