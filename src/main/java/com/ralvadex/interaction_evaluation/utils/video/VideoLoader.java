package com.ralvadex.interaction_evaluation.utils.video;

import android.content.Context;

import com.ralvadex.libcommon.tools.NetworkUtils;

/**
 * Decides whether a list video may start: on Wi-Fi, or when the page says so, it reports
 * ListVideoPlayManager.STATE_READY; without a network it reports 0.
 */
public final class VideoLoader {

    private VideoLoader() {
    }

    public static void load(Context context, LoadCallback callback, boolean isWifi) {
        if (callback == null) {
            return;
        }
        boolean connected = isWifi || context == null || NetworkUtils.isNetworkAvailable(context);
        callback.onStateChanged(connected ? ListVideoPlayManager.STATE_READY : 0);
    }

    public static void load(LoadCallback callback) {
        if (callback != null) {
            callback.onStateChanged(ListVideoPlayManager.STATE_READY);
        }
    }

    public interface LoadCallback {
        void onStateChanged(int state);
    }
}
