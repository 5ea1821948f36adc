package com.ralvadex.personalcenter.model;

/**
 * An activity banner of the welfare centre.
 */
public class WelfareItem {
    public String image;
    public String title;
    public String url;
}
