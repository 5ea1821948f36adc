package com.ralvadex.interaction_evaluation.utils.video;

import com.ralvadex.interaction_evaluation.bean.VideoPlayEnd;

import org.greenrobot.eventbus.EventBus;

/**
 * The list player's listener for a row's video: a finished video is announced on the EventBus
 * (VideoPlayEnd with the row's position), so the list resets the row.
 */
public class PlayerEventListener {

    private final int position;
    private final ListVideoPlayManager.Position listPosition;
    private final boolean autoPlay;
    private final PlayerFinishedListener finishedListener;

    public PlayerEventListener(int position, ListVideoPlayManager.Position listPosition) {
        this.position = position;
        this.listPosition = listPosition;
        this.autoPlay = false;
        this.finishedListener = null;
    }

    public PlayerEventListener(int position, boolean autoPlay, PlayerFinishedListener finishedListener) {
        this.position = position;
        this.listPosition = ListVideoPlayManager.Position.UNKNOW;
        this.autoPlay = autoPlay;
        this.finishedListener = finishedListener;
    }

    public int getPosition() {
        return position;
    }

    public ListVideoPlayManager.Position getListPosition() {
        return listPosition;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    /** playing false: the video ended. */
    public void onPlayStateChanged(boolean playing) {
        if (!playing) {
            if (finishedListener != null) {
                finishedListener.onPlayerFinished();
            }
            VideoPlayEnd end = new VideoPlayEnd();
            end.position = position;
            EventBus.getDefault().post(end);
        }
    }

    /** The player view told when its video is over. */
    public interface PlayerFinishedListener {
        void onPlayerFinished();
    }
}
