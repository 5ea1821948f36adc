/*
 * Holds one video block's ids, links, title, duration and display size, and builds an LVideoView
 * for it. from copies the card's video fields, takes the cover URL from videocontent, and replaces
 * the default 100x65 size with positive values from getWH. generateView reads the callback and
 * list position from its arguments and keeps the created view in this object.
 */
package com.ralvadex.news.model.conetentmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.news.model.cardmodel.Card;
import com.ralvadex.news.model.cardmodel.CardVideo;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.widget.newsdetial.LVideoView;
import com.ralvadex.news.widget.newsdetial.NewsDetailCallback;

public class LVideo implements INewDetailData {
    public String mCoverUrl;
    public String mVid;
    public String videoid;
    public int type;
    public String mp4Link;
    public int videoType;
    public String title;
    public String duration;
    /**
     * These defaults stay when getWH returns null, fewer than two values, or values that are not
     * positive.
     */
    public int mWidth = 100;
    public int mHeight = 65;
    NewsDetailCallback mNewDerailEvent;
    private int position;
    private LVideoView videoView;

    public LVideo(String vid, String videoid, String title, int videoType, String mp4Link, int type, String duration) {
        mVid = vid;
        this.videoid = videoid;
        this.title = title;
        this.videoType = videoType;
        this.mp4Link = mp4Link;
        this.type = type;
        this.duration = duration;
    }

    public static LVideo from(Card card) {
        CardVideo cardModel = card.videoData;
        LVideo lVideo = new LVideo(cardModel.vid, cardModel.videoid, cardModel.title, cardModel.videoType,
                cardModel.mp4Link, cardModel.type,cardModel.duration);
        lVideo.mCoverUrl = cardModel.videocontent == null ? null : cardModel.videocontent.content;
        int[] wh = cardModel.getWH();
        if (wh != null && wh.length > 1) {
            // Each dimension is replaced on its own; for example, getWH of {640, 0} gives 640x65.
            lVideo.mWidth = wh[0] > 0 ? wh[0] : lVideo.mWidth;
            lVideo.mHeight = wh[1] > 0 ? wh[1] : lVideo.mHeight;
        }
        return lVideo;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public View generateView(Context context, Object... args) {
        videoView = new LVideoView(context);
        try {
            // The callback comes from the last argument and the position from args[1]. If args[1]
            // is not an int, the exception is caught and logged, the earlier position is kept, and
            // a callback already read stays set.
            if (args != null && args.length > 0) {
                if (args[args.length - 1] instanceof NewsDetailCallback) {
                    mNewDerailEvent = (NewsDetailCallback) args[args.length - 1];
                }
            }
            if (args != null && args.length > 1) {
                position = (int) args[1];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs even when argument parsing failed, so the view is still bound.
        videoView.setData(this, mNewDerailEvent, position);
        return videoView;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {

    }
}
