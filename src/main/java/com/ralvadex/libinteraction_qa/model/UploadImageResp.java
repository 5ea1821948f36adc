/*
 * Result of a photo upload: the stored URL and its pixel width and height.
 */
package com.ralvadex.libinteraction_qa.model;

/**
 * An uploaded photo.
 */
public class UploadImageResp {
    public String url;
    public int width;
    public int height;
}
