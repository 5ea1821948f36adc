package com.ralvadex.libinteraction_qa.model;

/**
 * A tag of the questions of a series, with its share of them.
 */
public class QATag {
    public int id;
    public String name;
    public boolean shownInGraph;
    public float percent;
}
