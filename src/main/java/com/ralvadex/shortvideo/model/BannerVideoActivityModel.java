package com.ralvadex.shortvideo.model;

/** A video activity banner. */
public class BannerVideoActivityModel {
    public int id;
    public String title;
    public String image;
    public String urlschema;
}
