package com.ralvadex.libinteraction_qa.model;

import java.io.Serializable;

/**
 * A topic a question belongs to.
 */
public class QuestionTopickTypeBean implements Serializable {
    public int id;
    public String title;
    /** 2 a reward topic. */
    public int topicType;
}
