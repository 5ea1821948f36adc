package com.ralvadex.shortvideo.videodetail;

import android.app.Activity;
import android.content.Context;

import com.ralvadex.shortvideo.activity.ShortVideoDetailActivity;
import com.ralvadex.shortvideo.database.model.VideoData;
import com.ralvadex.shortvideo.model.VideoList;

import java.util.ArrayList;
import java.util.List;

import carmodel.presenter.UserPrefs;

/**
 * What the short-video detail page is to show, set by the page that opens it: the videos (a list
 * already loaded, or ids), the one to start at, and where more come from (from: "2" recommended,
 * "3" a user's videos, "71" a car series' videos, "1" one video by id; pageNum the page loaded so
 * far). The detail page's presenter reads it when the page starts.
 */
public class VideoDetailConfig {
    private static final VideoDetailConfig INSTANCE = new VideoDetailConfig();

    private String from = "1";
    private int pageNum = 1;
    private int position;
    private boolean singleVideo;
    private boolean autoPlay = true;
    private final List<VideoData> videos = new ArrayList<>();
    /** Where more come from: the user or the series of the list. */
    private String ownerId;
    private String serialId;
    private long videoId;

    public static VideoDetailConfig getInstance() {
        return INSTANCE;
    }

    public boolean isUserLoggedIn() {
        return UserPrefs.getUserId() > 0;
    }

    public VideoDetailConfig setSingleVideo(boolean singleVideo) {
        this.singleVideo = singleVideo;
        return this;
    }

    public VideoDetailConfig setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /** The list the page opens from (from, unused, the page loaded so far, the chosen item). */
    public VideoDetailConfig setSource(String from, int unused, int pageNum, int position) {
        this.from = from;
        this.pageNum = pageNum;
        this.position = position;
        this.videoId = 0;
        return this;
    }

    public VideoDetailConfig setPageInfo(String from, int unused, int pageNum, int position) {
        return setSource(from, unused, pageNum, position);
    }

    /** A list given by video ids (each fetched when shown). */
    public VideoDetailConfig setConfig(String from, int unused, int pageNum, int position, long[] ids) {
        setSource(from, unused, pageNum, position);
        videos.clear();
        if (ids != null) {
            for (long id : ids) {
                videos.add(VideoData.ofId(id));
            }
        }
        return this;
    }

    /** One video by id, fetched when the page starts. */
    public VideoDetailConfig request(String from, int unused, int pageNum, int position, long videoId) {
        setSource(from, unused, pageNum, position);
        this.videoId = videoId;
        videos.clear();
        videos.add(VideoData.ofId(videoId));
        singleVideo = true;
        return this;
    }

    /** Ends a request(...) chain; the page loads the video itself. */
    public VideoDetailConfig load(boolean now) {
        return this;
    }

    public VideoDetailConfig setVideoList(VideoList list) {
        videos.clear();
        if (list != null) {
            for (VideoData data : list.getList()) {
                if (data.getType() == VideoData.Type.VIDEO.ordinal()) {
                    videos.add(data);
                }
            }
        }
        return this;
    }

    public VideoDetailConfig setOwner(String ownerId) {
        this.ownerId = ownerId;
        return this;
    }

    public VideoDetailConfig setSerialId(String serialId) {
        this.serialId = serialId;
        return this;
    }

    /** Opens the detail page. */
    public void open(Context context, String from, String coverImage, int videoType, String carModelId) {
        this.from = from;
        ShortVideoDetailActivity.launch(context, from, coverImage, videoType, carModelId);
    }

    public void start(Context context, String from, String coverImage, int videoType, String carModelId) {
        open(context, from, coverImage, videoType, carModelId);
    }

    /** From a car series' list: more pages come from that series. */
    public void start(Activity activity, String from, String coverImage, int videoType, String carModelId, String serialId) {
        this.serialId = serialId;
        open(activity, from, coverImage, videoType, carModelId);
    }

    public String getFrom() {
        return from;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPosition() {
        return position;
    }

    public boolean isSingleVideo() {
        return singleVideo;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public long getVideoId() {
        return videoId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getSerialId() {
        return serialId;
    }

    /** A copy of the videos to show. */
    public List<VideoData> getVideos() {
        return new ArrayList<>(videos);
    }

    /** Where an extra video (a recommended one) goes: four after the chosen one. */
    public int getInsertPosition() {
        return position;
    }
}
