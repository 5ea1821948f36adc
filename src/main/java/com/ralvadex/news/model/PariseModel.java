package com.ralvadex.news.model;

/** An item's praise state after a praise: whether the reader praised or disliked it, and the counts. */
public class PariseModel {
    public boolean voteUp;
    public int ups;
    public boolean voteDown;
    public int downs;

}
