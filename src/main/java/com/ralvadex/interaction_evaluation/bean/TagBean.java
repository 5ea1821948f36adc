package com.ralvadex.interaction_evaluation.bean;

import java.io.Serializable;

/**
 * A review tag (a topic of the reviews, with how many reviews have it).
 */
public class TagBean implements Serializable {
    public int tagId;
    public String tagName;
    public String tagRemark;
    public int tagTopicCount;
    /** 1 the default tag. */
    public int isDefault;
    /** The tag kind (0 all, 1 with pictures ...), and a sub-tag of a tag. */
    public int tagType;
    public int carType;
    public int pos;
    public boolean isCTag;
    public int cTagId;
    public String cTagName;
}
