package com.ralvadex.libinteraction_qa.model;

import java.util.List;

/**
 * A page of the questions a user asked.
 */
public class InteractionAskBean {
    public List<Question> list;
}
