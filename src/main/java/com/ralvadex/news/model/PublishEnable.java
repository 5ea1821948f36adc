package com.ralvadex.news.model;

/**
 * Whether the signed-in user may publish from the publish menu (sendFlag 1).
 */
public class PublishEnable {
    public int sendFlag;
}
