/*
 * Holds the parameter names used in comment and report requests as string constants, each value
 * equal to its field name, so all callers share one spelling.
 */
package com.ralvadex.libcommon.commentsystem.util;

/**
 * Names of the comment requests' parameters.
 */
public class UrlParams {
    public static final String productId = "productId";
    public static final String createtime = "createtime";
    public static final String parentId = "parentId";
    public static final String client = "client";
    public static final String reportType = "reportType";
    public static final String reportSource = "reportSource";
    public static final String reporterId = "reporterId";
    public static final String friendId = "friendId";
}
