package com.ralvadex.shortvideo.database.model;

/** An operation card (banner or task) sent with the recommended videos. */
public class VideoOperation {
    public int id;
    public String title;
    public String image;
    public String urlschema;
    public int position;
}
