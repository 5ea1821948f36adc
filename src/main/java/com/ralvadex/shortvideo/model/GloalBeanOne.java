package com.ralvadex.shortvideo.model;

/** A user whose follow state changed: their id and whether they are followed now. */
public class GloalBeanOne {
    public String id;
    public boolean status;
}
