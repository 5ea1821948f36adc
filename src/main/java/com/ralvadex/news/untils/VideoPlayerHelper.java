package com.ralvadex.news.untils;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.lib.player.ycplayer.model.YCPlayerModel;

import common.BackPressHandler;
import playercore.PlayResultListener;

/**
 * Plays a video list's rows in place through the shared list player (BackPressHandler): play puts
 * it in a row's video area; when the list stops scrolling, a played row that has left the screen
 * lets the player go (releaseOutOfView says so at construction, else it keeps playing).
 */
public class VideoPlayerHelper {

    /** Display settings of the list's player. */
    public static class Config {
        private int playerHeight;

        public Config setPlayerHeight(int playerHeight) {
            this.playerHeight = playerHeight;
            return this;
        }

        public int getPlayerHeight() {
            return playerHeight;
        }
    }

    private final Context context;
    private final boolean releaseOutOfView;
    private final Config config = new Config();
    private PlayResultListener playResultListener;
    private ViewGroup playingParent;

    public VideoPlayerHelper(Context context, boolean releaseOutOfView) {
        this.context = context;
        this.releaseOutOfView = releaseOutOfView;
    }

    public Config getConfig() {
        return config;
    }

    public void setPlayResultListener(PlayResultListener listener) {
        this.playResultListener = listener;
    }

    /** Plays model in parent, the video area of the row at position. */
    public void play(ViewGroup parent, YCPlayerModel model, int position) {
        if (parent == null || model == null) {
            return;
        }
        if (config.getPlayerHeight() > 0 && parent.getLayoutParams() != null
                && parent.getLayoutParams().height != config.getPlayerHeight()) {
            parent.getLayoutParams().height = config.getPlayerHeight();
            parent.requestLayout();
        }
        playingParent = parent;
        BackPressHandler.getInstance().play(parent, model, position, playResultListener);
    }

    public void playVideo(ViewGroup parent, YCPlayerModel model, int position) {
        play(parent, model, position);
    }

    /** The list's scroll state: once idle, a playing row off screen lets the player go. */
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE || !releaseOutOfView || recyclerView == null) {
            return;
        }
        if (!BackPressHandler.getInstance().hasPlayer() || BackPressHandler.getInstance().isFullScreen()) {
            return;
        }
        int position = BackPressHandler.getInstance().getPlayPosition();
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            LinearLayoutManager linear = (LinearLayoutManager) manager;
            if (position < linear.findFirstVisibleItemPosition() || position > linear.findLastVisibleItemPosition()) {
                release();
                return;
            }
        }
        if (playingParent != null && !isOnScreen(playingParent)) {
            release();
        }
    }

    public void handleScroll(RecyclerView recyclerView, int newState) {
        onScrollStateChanged(recyclerView, newState);
    }

    public void handleScrollState(RecyclerView recyclerView, int newState) {
        onScrollStateChanged(recyclerView, newState);
    }

    public void onScrolled(RecyclerView recyclerView, int newState) {
        onScrollStateChanged(recyclerView, newState);
    }

    public void release() {
        BackPressHandler.getInstance().release();
        playingParent = null;
    }

    private static boolean isOnScreen(View view) {
        Rect rect = new Rect();
        return view.isShown() && view.getGlobalVisibleRect(rect) && rect.height() > 0;
    }
}
