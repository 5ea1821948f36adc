package com.ralvadex.libinteraction_qa.model;

/**
 * The result of following the author of an answer.
 */
public class InteractionAttentionBean {
    /** 1 following. */
    public int attentionType;
}
