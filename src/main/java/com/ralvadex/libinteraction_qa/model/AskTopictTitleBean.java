package com.ralvadex.libinteraction_qa.model;

/**
 * A Q&A topic: cover, title, text and its series.
 */
public class AskTopictTitleBean {
    public int id;
    public String title;
    public String describe;
    public String coverImage;
    /** Days left of a reward topic. */
    public int remainTime;
    public AskTopickCarBean car;
}
