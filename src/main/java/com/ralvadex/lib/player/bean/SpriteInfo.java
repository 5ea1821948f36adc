package com.ralvadex.lib.player.bean;

import java.util.List;

/** The thumbnails shown while seeking: their WebVTT index and images. */
public class SpriteInfo {
    public String vttUrl;
    public List<String> imageUrls;
}
