package com.ralvadex.news.untils;

import liveapi.LiveSocketClient;

/** Opens a live room's message channel for a comment list, and closes it. */
public class CommentLoader {
    private LiveSocketClient client;

    public void load(String url, LiveSocketClient.LiveSocketListener listener) {
        cancel();
        client = new LiveSocketClient(url, listener);
        client.connect();
    }

    public void cancel() {
        if (client != null) {
            client.close();
            client = null;
        }
    }
}
