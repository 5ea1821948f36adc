package com.ralvadex.news.widget.item;

import android.content.Context;

/** The row views of the continuous-play lists by view type (a video, or the blank space after the last one). */
public final class ContinuousPlayItemFactory {
    public static final int VIEW_TYPE_VIDEO = 0;
    public static final int VIEW_TYPE_PLACEHOLDER = 1;

    private ContinuousPlayItemFactory() {
    }

    /** The row view of a view type; null for an unknown type (the list then shows an empty row). */
    public static ContinuousPlayItem create(int viewType, Context context) {
        switch (viewType) {
            case VIEW_TYPE_VIDEO:
                return new ItemCPVideoView(context);
            case VIEW_TYPE_PLACEHOLDER:
                return new ItemPlaceholderVideoView(context);
            default:
                return null;
        }
    }
}
