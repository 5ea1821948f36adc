package com.ralvadex.news.widget.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.lib.player.list.ListVideoPlayManager;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libshare.ShareTracker;
import com.ralvadex.libshare.model.ShareRequest;
import com.ralvadex.libshare.model.StaticsInfo;
import com.ralvadex.news.activity.VideoDetailActivity;
import com.ralvadex.news.model.ContinuousPlayListModel;
import com.ralvadex.news.model.PariseModel;
import com.ralvadex.news.model.ShareData;
import com.ralvadex.news.net.NewsDetailApi;
import com.ralvadex.news.net.NewsService;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.untils.UserManager;

import common.ShareRequestFactory;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The controller of a continuous-play list (a collection's videos, the video feed): the rows hand
 * it their taps (play here, open the video page, praise, share) and it tells the list's page,
 * which owns the player, which row to play and what changed.
 */
public class ContinuousPlayListener {

    /** The praise count of a row changed. */
    public interface CountListener {
        /** isDigs: praised now; count: 1 praised, 0 not; index: the row. */
        default void onCountChanged(boolean isDigs, int count, int index) {
        }
    }

    /** The list page that plays rows (the video feed's page). */
    public interface PlayRequestListener {
        /** Play the row's video in its container; autoPlay: chosen by scrolling rather than a tap. */
        void onItemPlayRequested(ViewGroup container, ContinuousPlayListModel item, int index, boolean autoPlay);

        /** The time a video page was opened from the list (that page may close the list when it ends). */
        default void setOpenTime(long openTime) {
        }
    }

    /** The list page that plays rows (a collection's page). */
    public interface ItemListener {
        /** Play the row's video in its parent; viaScroll: chosen by scrolling rather than a tap. */
        void onItemPlay(ViewGroup parent, ContinuousPlayListModel model, int position, boolean viaScroll);

        /** A row's praise changed: like, the row, its count now. */
        default void updateCounter(boolean like, int position, int count) {
        }
    }

    /** Hears where the player stood when a row's video page was opened. */
    public interface PlayerCallback {
        default void setSeekPosition(long seek) {
        }
    }

    private PlayRequestListener playRequestListener;
    private CountListener countListener;
    private ItemListener itemListener;
    private PlayerCallback playerCallback;
    private int fromType;
    private int currentIndex;
    private int listType;
    private int sourceType;
    private View videoView;

    public void setPlayRequestListener(PlayRequestListener listener) {
        this.playRequestListener = listener;
    }

    public void setCountListener(CountListener listener) {
        this.countListener = listener;
    }

    public void setItemListener(ItemListener listener) {
        this.itemListener = listener;
    }

    public void setPlayerCallback(PlayerCallback callback) {
        this.playerCallback = callback;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    /** The container the last row played in (for reports). */
    public View getVideoView() {
        return videoView;
    }

    /** The list chose a row to play (scrolled into place when autoPlay). */
    public void playItem(ContinuousPlayListModel model, int index, ViewGroup container,
                         ListVideoPlayManager.Position position, boolean autoPlay) {
        if (model == null || model.isPlaceholder) {
            return;
        }
        currentIndex = index;
        videoView = container;
        if (playRequestListener != null) {
            playRequestListener.onItemPlayRequested(container, model, index, autoPlay);
        }
        if (itemListener != null) {
            itemListener.onItemPlay(container, model, index, autoPlay);
        }
    }

    /** A row's cover was tapped: play it here. */
    public void playVideo(ContinuousPlayListModel model, int index, ViewGroup container,
                          ListVideoPlayManager.Position position, boolean autoPlay) {
        playItem(model, index, container, position, autoPlay);
    }

    /**
     * Opens the row's video page, going on from startTime (seconds); toComments 1 opens it at its
     * comments.
     */
    public void playInline(Context context, ContinuousPlayListModel model, int toComments, float startTime,
                           ViewGroup container) {
        if (model == null || context == null) {
            return;
        }
        long openTime = System.currentTimeMillis();
        if (playRequestListener != null) {
            playRequestListener.setOpenTime(openTime);
        }
        if (playerCallback != null) {
            playerCallback.setSeekPosition((long) startTime);
        }
        if (context instanceof Activity) {
            VideoDetailActivity.startFromPlayList(context, model, toComments, startTime, container,
                    sourceType != 0 ? sourceType : fromType, openTime, listType);
        } else {
            VideoDetailActivity.startVideoDetail(context, fromType, model.videoId, model.type, toComments, startTime);
        }
    }

    /** The row's share button: the share sheet of its video. */
    public void openDetail(Context context, ContinuousPlayListModel model, int position) {
        if (!(context instanceof Activity) || model == null) {
            return;
        }
        ShareData data = model.shareData;
        if (data == null) {
            playInline(context, model, 0, 0, null);
            return;
        }
        ShareRequest request = ShareRequestFactory.create().title(data.title)
                .staticsInfo(new StaticsInfo(String.valueOf(model.videoId), "video"))
                .imgUrl(data.img)
                .link(data.link)
                .content(data.content == null ? "" : data.content);
        ShareTracker.getInstance().share(request, (Activity) context);
    }

    /** Praises the row's video or takes the praise back (signing in first if needed). */
    public void onPraise(final ContinuousPlayListModel model, final int position) {
        if (model == null) {
            return;
        }
        if (!UserManager.getInstance().isLoggedIn()) {
            Activity activity = videoView != null && videoView.getContext() instanceof Activity
                    ? (Activity) videoView.getContext() : null;
            if (activity != null) {
                Observable<Intent> login = LoginHelper.requestLogin(activity);
                if (login != null) {
                    login.subscribe(new Consumer<Intent>() {
                        @Override
                        public void accept(Intent intent) {
                            sendPraise(model, position);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                        }
                    });
                }
            }
            return;
        }
        sendPraise(model, position);
    }

    private void sendPraise(final ContinuousPlayListModel model, final int position) {
        final int action = model.digsStatus ? 0 : 1;
        NewsDetailApi.get().praise(NewsDetailApi.PRAISE, NewsService.params("newsId", model.videoId,
                "type", model.type, "userId", UserManager.getInstance().getUserId(), "action", action))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<PariseModel>>() {
                    @Override
                    public void accept(HttpResult<PariseModel> result) {
                        if (result == null || !result.isSuccess() || result.data == null) {
                            ToastUtils.show(result == null || result.message == null ? "操作失败" : result.message);
                            return;
                        }
                        boolean praised = result.data.voteUp;
                        if (countListener != null) {
                            countListener.onCountChanged(praised, praised ? 1 : 0, position);
                        }
                        if (itemListener != null) {
                            itemListener.updateCounter(praised, position, result.data.ups);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ToastUtils.show("网络不给力，请稍后再试");
                    }
                });
    }
}
