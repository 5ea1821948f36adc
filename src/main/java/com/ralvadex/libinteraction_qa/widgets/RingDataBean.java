/*
 * One ring segment; the ring view sizes arcs from percent alone and counts a negative percent as
 * zero.
 */
package com.ralvadex.libinteraction_qa.widgets;

/**
 * 环形图的一段:标签 id、文字与占比(0-100)
 */
public class RingDataBean {
    public int id;
    public String text;
    public float percent;
}
