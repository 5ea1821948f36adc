package com.ralvadex.shortvideo.widget.item;

import android.content.Context;

import com.ralvadex.libcommon.tools.UrlRouter;
import com.ralvadex.shortvideo.database.model.VideoData;

import support.ExposureReporter;

/**
 * What a tap on a video card does: a video opens the detail page (the list page overrides
 * onItemClick to hand it the list), a card with a link opens the link, a topic label opens the
 * topic.
 */
public class VideoItemListener {
    private int from;
    private String seriesId;

    public void setFrom(int from) {
        this.from = from;
    }

    public int getFrom() {
        return from;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getSeriesId() {
        return seriesId;
    }

    /** The card was tapped: a link card opens its link, a video goes to onItemClick. */
    public void handleClick(Context context, int position, VideoData item) {
        if (item == null) {
            return;
        }
        if (item.getType() != VideoData.Type.VIDEO.ordinal() && item.getUrlschema() != null) {
            UrlRouter.build(item.getUrlschema()).go(context);
            return;
        }
        onItemClick(context, position, item);
    }

    /** A video card was tapped (counted; subclasses open the detail page). */
    public void onItemClick(Context context, int position, VideoData item) {
        ExposureReporter.reportVideoClick(position, item);
    }

    /** The topic label of a card was tapped. */
    public void onTopicClick(Context context, int position, VideoData item) {
        ExposureReporter.reportTopicClick(item == null ? 0 : item.getTopicId());
    }
}
