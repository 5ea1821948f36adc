package com.ralvadex.shortvideo.model;

/** A change the short-video pages hear of app-wide; code 1: a follow state (data). */
public class GloalBean {
    public int eventCode;
    public GloalBeanOne data;
}
