package liveapi;

import com.ralvadex.news.net.LiveApi;

/** Addresses of the live rooms' message channel. */
public final class ApiUrls {
    /** A room's message channel: this plus the room's id. */
    public static final String LIVE_COMMENT_URL = LiveApi.LIVE_MESSAGES;

    private ApiUrls() {
    }
}
