package com.ralvadex.rongyun.custom_message;

import java.util.Map;

import io.rong.imlib.model.MessageContent;

/**
 * Builds the chat message that shares a piece of content, chosen by its contentType the way
 * DialogShareViewFactory chooses the preview: 2 and 4 videos, 23 albums, anything else an article.
 */
public class CustomShareMessage {

    public static MessageContent buildContent(Map<String, Object> shareParams) {
        if (shareParams == null) {
            return null;
        }
        Object type = shareParams.get("contentType");
        String contentType = type == null ? "" : String.valueOf(type);
        switch (contentType) {
            case "2":
            case "4":
                return ShareVideoMessageContent.obtain(shareParams);
            case "23":
                return ShareAlbumMessageContent.obtain(shareParams);
            default:
                return ShareNewsMessageContent.obtain(shareParams);
        }
    }
}
