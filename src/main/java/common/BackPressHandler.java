package common;

import android.content.Context;
import android.view.ViewGroup;

import com.ralvadex.lib.player.ycplayer.YCVideoView;
import com.ralvadex.lib.player.ycplayer.controller.YCStandardVideoController;
import com.ralvadex.lib.player.ycplayer.model.YCPlayerModel;

import java.util.HashMap;
import java.util.Map;

import player.ActivityUtil;
import player.ClickEventListener;
import playercore.PlayResultListener;

/**
 * The player shared by the video lists: one YC player that a list puts into the row it plays
 * (play / playModel), with the row's position and model. The back key first takes it out of
 * full screen. A page going to the background saves whether it was playing (saveState) and
 * resumes it on return (hasPendingPlay, resumePlay); leaving a list releases it (release, reset,
 * stop). The play positions reached per video are kept (save, getProgress), so a video's page
 * goes on where its list row stopped.
 */
public class BackPressHandler {
    private static final BackPressHandler INSTANCE = new BackPressHandler();

    protected YCVideoView videoView;
    private YCStandardVideoController controller;
    private YCPlayerModel currentModel;
    private int playPosition = -1;
    private boolean pendingPlay;
    private boolean played;
    private final Map<String, Long> progress = new HashMap<>();

    public static BackPressHandler getInstance() {
        return INSTANCE;
    }

    /** True when the list player was in full screen and has left it. */
    public boolean handleBackPress() {
        if (videoView != null && videoView.isFullScreen()) {
            videoView.stopFullScreen();
            return true;
        }
        return false;
    }

    public boolean onBackPressed() {
        return handleBackPress();
    }

    public boolean isHandled() {
        return handleBackPress();
    }

    // ---- playing ----

    /** Plays model in parent (a list row's video area, position its place in the list). */
    public YCVideoView play(ViewGroup parent, YCPlayerModel model, int position, PlayResultListener listener) {
        return playModel(parent, model, position, listener, null);
    }

    /** As play, with the listener of the player's controls (more menu, quality, ...). */
    public YCVideoView playModel(ViewGroup parent, YCPlayerModel model, int position, PlayResultListener listener,
                                 ClickEventListener clickListener) {
        if (parent == null || model == null) {
            return null;
        }
        YCVideoView view = obtain(parent.getContext());
        if (videoView != null && videoView.getParent() != parent) {
            detach();
        }
        if (view.getParent() == null) {
            parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // A caller that listens to the controls gets the standard ones (pause, seek bar, full
        // screen, more menu, cast); a list row that hands in none keeps the lite ones.
        YCStandardVideoController.Builder config = YCStandardVideoController.Builder.create()
                .setLiteMode(clickListener == null);
        if (clickListener != null) {
            config.setClickEvent(clickListener).setVideoViewMessager(view);
        }
        controller.setConfig(config);
        view.setPlayResultListener(listener);
        currentModel = model;
        playPosition = position;
        played = false;
        view.playModel(model);
        Long seek = progress.get(model.videoId);
        if (seek != null && seek > 0) {
            view.seekTo(seek);
        }
        return view;
    }

    private YCVideoView obtain(Context context) {
        // The controls act on their context's activity (window brightness, full screen): a page of
        // another activity gets a player of its own.
        if (videoView != null && ActivityUtil.getActivity(videoView.getContext()) != ActivityUtil.getActivity(context)) {
            release();
            videoView = null;
        }
        if (videoView == null) {
            videoView = new YCVideoView(context);
            controller = new YCStandardVideoController(context);
            videoView.setVideoController(controller);
        }
        return videoView;
    }

    public YCVideoView getVideoView() {
        return videoView;
    }

    public YCPlayerModel getCurrentModel() {
        return currentModel;
    }

    /** The list position of the row playing, -1 when none. */
    public int getPlayPosition() {
        return playPosition;
    }

    /** A player is in a row. */
    public boolean hasPlayer() {
        return videoView != null && videoView.getParent() != null && currentModel != null;
    }

    public boolean isPlaying() {
        return videoView != null && videoView.isPlaying();
    }

    public boolean isFullScreen() {
        return videoView != null && videoView.isFullScreen();
    }

    /** The video played to its end. */
    public void markPlayed() {
        played = true;
        if (currentModel != null) {
            progress.remove(currentModel.videoId);
        }
    }

    public boolean isPlayed() {
        return played;
    }

    // ---- pause and resume ----

    public void pause() {
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    public void pausePlayback() {
        pause();
    }

    /** Pauses for a hidden page; true when it was playing (the page resumes it when shown). */
    public boolean pauseForVisibility() {
        boolean wasPlaying = isPlaying();
        pause();
        return wasPlaying;
    }

    public void resume() {
        if (videoView != null && currentModel != null) {
            videoView.resume();
        }
    }

    public void resumePlay() {
        resume();
    }

    public void resumePlayback() {
        resume();
    }

    /** The page goes to the background: whether it was playing is kept, and it pauses. */
    public void saveState() {
        pendingPlay = isPlaying();
        if (currentModel != null && videoView != null && !played) {
            progress.put(currentModel.videoId, videoView.getCurrentPosition());
        }
        pause();
    }

    /** It was playing when the page went to the background. */
    public boolean hasPendingPlay() {
        return pendingPlay || isPlaying();
    }

    public void seekTo(long positionMs) {
        if (videoView != null) {
            videoView.seekTo(positionMs);
        }
    }

    // ---- progress per video ----

    /** Keeps how far a video was played (ms). */
    public void save(String videoId, long positionMs) {
        if (videoId != null) {
            progress.put(videoId, positionMs);
        }
    }

    /** How far a video was played (ms), 0 when not. */
    public long getProgress(String videoId) {
        Long value = videoId == null ? null : progress.get(videoId);
        return value == null ? 0L : value;
    }

    // ---- release ----

    /** Stops the player and takes it out of its row. */
    public void release() {
        if (videoView != null) {
            if (currentModel != null && !played) {
                progress.put(currentModel.videoId, videoView.getCurrentPosition());
            }
            videoView.release();
            detach();
        }
        currentModel = null;
        playPosition = -1;
    }

    public void stop() {
        release();
    }

    public void stopPlayer() {
        release();
    }

    public void resetPlayer() {
        release();
    }

    /** As release; the saved background state is dropped too. */
    public void reset() {
        release();
        pendingPlay = false;
    }

    private void detach() {
        if (videoView != null && videoView.getParent() instanceof ViewGroup) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
    }
}
