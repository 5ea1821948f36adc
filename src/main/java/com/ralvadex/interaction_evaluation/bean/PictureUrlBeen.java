package com.ralvadex.interaction_evaluation.bean;

/**
 * An uploaded review picture.
 */
public class PictureUrlBeen {
    public String url;
    public int width;
    public int height;
}
