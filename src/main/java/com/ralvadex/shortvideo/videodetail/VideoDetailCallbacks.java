package com.ralvadex.shortvideo.videodetail;

import android.graphics.Bitmap;

import com.ralvadex.shortvideo.database.model.VideoData;
import com.ralvadex.shortvideo.model.VideoDetAlertBean;

import java.util.List;

/** The detail page as its presenter (support.VideoDetailPresenter) sees it. */
public interface VideoDetailCallbacks {

    interface VideoDetailListener {
        /** A page of videos: refresh replaces the list (and index is the one to show, -1 none). */
        void onVideoListLoaded(boolean refresh, List<VideoData> list, int index);

        void finishLoadMore(boolean noMore);

        void onLoadError();

        /** A video to put among the list (at VideoDetailConfig's insert position). */
        void onVideoDataReady(VideoData videoData);

        void applyVideoAlert(VideoDetAlertBean alert);

        void showGuide(boolean upDownGuide, boolean horizontalGuide);

        void showWifiTip();

        void onBitmapCaptured(Bitmap bitmap);

        void setPageId(String pageId);

        int getCurrentVideoUserId();

        boolean isAttached();
    }
}
