package common;

import android.content.Context;

/**
 * Where a short video is played from. The app streams each video from its URL (no local proxy),
 * so the play address is the video's own; preloading keeps only which URLs were asked for.
 */
public final class VideoCacheProxy {
    private static VideoCacheProxy instance;
    private final java.util.Set<String> preloading = new java.util.HashSet<>();

    private VideoCacheProxy() {
    }

    public static synchronized VideoCacheProxy getInstance(Context context) {
        if (instance == null) {
            instance = new VideoCacheProxy();
        }
        return instance;
    }

    public String getProxyUrl(String url) {
        return url;
    }

    public synchronized void preload(String url, int position) {
        if (url != null && !url.isEmpty()) {
            preloading.add(url);
        }
    }

    public synchronized void cancelPreload(String url) {
        preloading.remove(url);
    }

    public synchronized boolean isPreloading(String url) {
        return preloading.contains(url);
    }
}
