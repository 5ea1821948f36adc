/*
 * Reacts to playback events from a list player. onComplete releases the shared
 * ListVideoPlayManager player. onCompletion either forwards to a supplied CompletionCallback or
 * releases the player and posts a completion event. The other events are ignored.
 */
package com.ralvadex.carmodel.utils.video;

import carmodel.presenter.EventDispatcher;

import com.ralvadex.lib.player.core.IKJVideoEvnetListener;

public class ListPlayListener implements IKJVideoEvnetListener {
    private int index;
    private ListVideoPlayManager.Position position;
    private boolean useCallback;
    private CompletionCallback callback;

    public interface CompletionCallback {
        void onComplete();
    }

    public ListPlayListener(int listPos,
                            ListVideoPlayManager.Position listPositoin) {
        index = listPos;
        position = listPositoin;
    }

    /**
     * 使用回调
     */
    public ListPlayListener(int listPos,
                            boolean useCallback,
                            CompletionCallback callback) {
        index = listPos;
        this.useCallback = useCallback;
        this.callback = callback;
    }


    @Override
    public void onComplete() {
        ListVideoPlayManager.getInstance().release();
    }

    @Override
    public void onPlaybackStarted() {
    }

    @Override
    public void onPlaybackPaused() {

    }

    @Override
    public void onCompletion(boolean fullscreen) {
        // The two-argument constructor leaves useCallback false, so listeners built that way
        // always take the release-and-post branch. With useCallback true and a null callback,
        // completion does nothing.
        if (useCallback) {
            if (callback != null) {
                callback.onComplete();
            }
        } else {
            ListVideoPlayManager.getInstance().release();
            EventDispatcher.getInstance().postEvent(
                    "KOBEI_VIDEO_COMPLETION");
        }
    }

    @Override
    public void onPlaybackError() {
    }
}
