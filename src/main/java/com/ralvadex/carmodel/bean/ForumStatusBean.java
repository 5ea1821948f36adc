/*
 * Holds a single open-status flag, false until set.
 */
package com.ralvadex.carmodel.bean;

/**
 * 数字社区状态
 */

public class ForumStatusBean {

    public boolean openStatus;
}
