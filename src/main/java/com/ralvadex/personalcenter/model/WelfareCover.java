package com.ralvadex.personalcenter.model;

/**
 * The cover picture of the sign-in card.
 */
public class WelfareCover {
    public String image;
    public String title;
    public String url;
}
