package com.ralvadex.lib.player.ycplayer.model;

/** One danmaku comment: when it shows (ms into the video), who sent it and its text. */
public interface IDanmuModel {

    int getTimeStamp();

    int getUserId();

    String getContent();
}
