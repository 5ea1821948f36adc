package com.ralvadex.interaction_evaluation.bean;

import java.io.Serializable;

/**
 * The tag a reviews list is filtered by, with the text of a review for it.
 */
public class TagInfoBean implements Serializable {
    public int tagId;
    public String name;
    public String content;
    public int cTagId;
    public String cTagString;
}
