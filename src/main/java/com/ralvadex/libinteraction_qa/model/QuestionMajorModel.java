package com.ralvadex.libinteraction_qa.model;

/**
 * An expert of a series whom a question can invite.
 */
public class QuestionMajorModel {
    public String userId;
    public String showname;
    public String avatarpath;
    public String slogan;
    /** Ticked to be invited (set on the client). */
    public boolean isCheck;
}
