package com.ralvadex.news.model;

import java.util.List;

import com.ralvadex.lib.player.bean.VideoQuality;

import com.ralvadex.lib.player.ycplayer.model.YCPlayerModel;

import java.io.Serializable;

/**
 * A video as the video page shows it: what to play (filePath), its title, author, counts, share
 * data and the column programme it belongs to.
 */
public class VideoDetailModel implements Serializable {
    public String videoId;
    public String title;
    public String filePath;
    public int videoType;
    public String imageUrl;
    public int commentCount;
    public int praiseNum;
    /** The video's qualities (definitions and their addresses). */
    public List<VideoQuality> resource;
    public String summary;
    public int from;
    public int totalVisit;
    public UserInfo user;
    public int digsCount;
    public boolean digsStatus;
    public ShareData shareData;
    public String publishTime;
    public String url;
    public String uniqueId;
    public ProgramBean program;

    /** The player's model of this video. */
    public YCPlayerModel transToYCPlayerModel() {
        YCPlayerModel model = new YCPlayerModel();
        model.videoId = videoId;
        model.videoType = videoType;
        model.videoURL = filePath;
        model.placeholderImage = imageUrl;
        model.title = title;
        return model;
    }
}
