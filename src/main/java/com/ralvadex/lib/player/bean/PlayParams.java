package com.ralvadex.lib.player.bean;

import java.util.List;

/**
 * A video for the detail and list players: its address (url, or videoUrl in the list player),
 * qualities and the one chosen, cover, name, thumbnails, and whether it is live.
 */
public class PlayParams {
    public String videoId;
    public String url;
    public String videoUrl;
    public String videoName;
    public String coverUrl;
    public List<VideoQuality> qualities;
    public List<VideoQuality> videoQualities;
    public VideoQuality currentQuality;
    public SpriteInfo spriteInfo;
    public boolean isLive;
}
