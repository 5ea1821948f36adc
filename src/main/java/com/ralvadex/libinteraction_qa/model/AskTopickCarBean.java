package com.ralvadex.libinteraction_qa.model;

/**
 * The series of a Q&A topic.
 */
public class AskTopickCarBean {
    public String serialId;
    public String serialName;
    public String whiteImg;
}
