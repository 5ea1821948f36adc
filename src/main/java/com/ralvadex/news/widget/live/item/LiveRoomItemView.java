package com.ralvadex.news.widget.live.item;

import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.widget.live.LiveActionListener;

/**
 * A page of the vertical live rooms: bound to its room, started when it becomes the selected page,
 * and resumed or paused with the rooms' page.
 */
public interface LiveRoomItemView extends LiveActionListener.LiveRoomSelectListener {

    void setData(int position, LiveModel model, LiveActionListener actionListener);

    default void onVisibilityChanged(boolean visible) {
    }

    default void onPlayComplete() {
    }

    default void startPlay() {
        onRealSelected();
    }

    default void resume(boolean visible) {
        onVisibilityChanged(visible);
    }

    default void pause() {
        onVisibilityChanged(false);
    }
}
