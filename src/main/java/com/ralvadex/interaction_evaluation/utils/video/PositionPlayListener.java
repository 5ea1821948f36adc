package com.ralvadex.interaction_evaluation.utils.video;

import com.ralvadex.interaction_evaluation.bean.VideoPlayEnd;

import org.greenrobot.eventbus.EventBus;

/**
 * The list player's listener for a video played from its parameters: an end or an error releases
 * the player and is announced on the EventBus (VideoPlayEnd with the row's position).
 */
public class PositionPlayListener {

    private final int position;
    private final ListVideoPlayManager.Position listPosition;

    public PositionPlayListener(int position, ListVideoPlayManager.Position listPosition) {
        this.position = position;
        this.listPosition = listPosition;
    }

    public int getPosition() {
        return position;
    }

    public ListVideoPlayManager.Position getListPosition() {
        return listPosition;
    }

    public void onPlayEnd() {
        announce();
    }

    public void onPlayError() {
        announce();
    }

    private void announce() {
        VideoPlayEnd end = new VideoPlayEnd();
        end.position = position;
        EventBus.getDefault().post(end);
    }
}
