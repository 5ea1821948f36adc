package com.ralvadex.news.model;

import com.ralvadex.lib.player.ycplayer.model.YCPlayerModel;

import java.io.Serializable;

/**
 * A live room as the server sends it. status: 1 preview, 2 live, 3 over, 4 replay (others: gone);
 * screenType 1 a vertical room; livestatus 4 the host paused. The live stream plays from hdlurl,
 * a replay from mp4url.
 */
public class LiveModel implements Serializable {
    public static final int STATUS_LIVE = 2;

    public int liveid;
    public int status;
    public int screenType;
    public boolean livingStatus;
    public int carId;
    public int serialId;
    public int serialIds;
    public String dealerId;
    public ShareData shareData;
    public boolean isFollows;
    public String title;
    public int relativetime;
    public UserInfo userInfo;
    public int totalvisit;
    public String weChat;
    public int likes;
    public String headVideo;
    public String summary;
    public String coverimg;
    /** The start, in epoch milliseconds (the room pages compare it with the clock). */
    public long begintime;
    public boolean dealerLive;
    public String dealerUrl;
    public int livestatus;
    public String kind;
    public String mp4url;
    public String hdlurl;

    public boolean isLivingStatus() {
        return livingStatus || status == STATUS_LIVE;
    }

    public boolean isDealerLive() {
        return dealerLive;
    }

    /** The player's model of the room: its stream while live, else its replay. */
    public YCPlayerModel toPlayModel() {
        YCPlayerModel model = new YCPlayerModel();
        model.videoId = String.valueOf(liveid);
        model.videoURL = isLivingStatus() ? hdlurl : mp4url;
        model.isLiving = isLivingStatus();
        model.title = title;
        model.placeholderImage = coverimg;
        return model;
    }
}
