package com.ralvadex.shortvideo.model;

/** The signature an upload of a recorded video needs. */
public class SignData {
    public String signature;
}
