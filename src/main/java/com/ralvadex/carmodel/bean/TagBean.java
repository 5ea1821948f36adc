/*
 * Plain tag record with id, name, topic count, default flag and a position.
 */
package com.ralvadex.carmodel.bean;

public class TagBean {

    public int tagId;
    public String tagName;
    public int tagTopicCount;
    public int isDefault;//标签是否默认	1默认	0非默认

    public int pos;
}
