package com.ralvadex.lib.player.ycplayer.model;

import android.os.Bundle;

import com.ralvadex.lib.player.bean.VideoQuality;

import java.util.List;

/** A video the YC player plays: its id and kind, URL and qualities, cover, title and cast rights. */
public class YCPlayerModel {

    public String videoId;
    public int videoType;
    public String videoURL;
    public List<VideoQuality> mQualityList;
    public String placeholderImage;
    public String title;
    public boolean canAirPlay = true;
    public String refuseAirPlayReason;
    public boolean isAdVideo;
    public boolean isLiving;
    public boolean hasFav;
    private Bundle extParams;

    /** Extra values the page keeps with the model (e.g. the author id). */
    public Bundle getExtParams() {
        if (extParams == null) {
            extParams = new Bundle();
        }
        return extParams;
    }
}
