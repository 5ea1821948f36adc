package com.ralvadex.news.untils;

import android.net.Uri;
import android.text.TextUtils;

/**
 * A shared page's link, carrying the sharing user's id (shareUserId) so the page knows who shared
 * it; a signed-out user shares with an empty id.
 */
public final class ShareLink {

    private final String link;

    private ShareLink(String link) {
        this.link = link;
    }

    public String getLink() {
        return link;
    }

    /** Builds a ShareLink from the page's link and the user's id. */
    public static final class Builder {
        private String url;
        private String userId = "";

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId == null ? "" : userId;
            return this;
        }

        public ShareLink build() {
            if (TextUtils.isEmpty(url)) {
                return new ShareLink(url);
            }
            Uri uri = Uri.parse(url);
            if (uri.getQueryParameter("shareUserId") != null) {
                // The earlier sharer's id goes; the other parameters stay as they were encoded.
                StringBuilder query = new StringBuilder();
                for (String pair : uri.getEncodedQuery().split("&")) {
                    if (!pair.equals("shareUserId") && !pair.startsWith("shareUserId=")) {
                        query.append(query.length() == 0 ? "" : "&").append(pair);
                    }
                }
                uri = uri.buildUpon().encodedQuery(query.length() == 0 ? null : query.toString()).build();
            }
            return new ShareLink(uri.buildUpon().appendQueryParameter("shareUserId", userId).build().toString());
        }
    }
}
