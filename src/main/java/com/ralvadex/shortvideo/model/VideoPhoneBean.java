package com.ralvadex.shortvideo.model;

/** The phone of a dealer's video author (a sales adviser) and the adviser's id. */
public class VideoPhoneBean {
    public String phone;
    public String sellerId;
}
