package com.ralvadex.news.untils;

import android.app.Activity;

import com.ralvadex.libcommon.tools.NetworkUtils;

/**
 * Checks the network before a live plays: none is an error, 2G is too weak, any other network is
 * available (its type is NetworkUtils' TYPE_*).
 */
public final class PlayNetworkChecker {

    private PlayNetworkChecker() {
    }

    public static void checkNetwork(Activity activity, NetworkCheckCallback callback) {
        if (activity == null || callback == null) {
            return;
        }
        int type = NetworkUtils.getNetworkType(activity);
        if (type == NetworkUtils.TYPE_NONE) {
            callback.onNetworkError();
        } else if (type == NetworkUtils.TYPE_2G) {
            callback.onWeakNetwork();
        } else {
            callback.onNetworkAvailable(type);
        }
    }

    /** What the check found. */
    public interface NetworkCheckCallback {
        void onWeakNetwork();

        void onNetworkAvailable(int netState);

        void onNetworkError();

        void onNetworkUnsupported();

        /** Whether a live starts by itself on this network. */
        boolean shouldAutoPlay(int netState);
    }
}
