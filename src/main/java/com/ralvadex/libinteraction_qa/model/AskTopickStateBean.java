package com.ralvadex.libinteraction_qa.model;

import java.util.ArrayList;

/**
 * A page of the questions of a topic, with the topic.
 */
public class AskTopickStateBean {
    public AskTopictTitleBean topic;
    public ArrayList<SummaryQA> list;
}
