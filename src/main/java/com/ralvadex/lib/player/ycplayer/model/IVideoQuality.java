package com.ralvadex.lib.player.ycplayer.model;

import java.util.List;

/**
 * One playable quality of a video: its names for display, its URL and a weight that orders
 * qualities from best to worst (higher first; below 0 is not supported).
 */
public interface IVideoQuality extends Comparable<IVideoQuality> {

    String getQualityTitle();

    String getQualityName();

    String getQualityParamName();

    String getQualityUrl();

    String getQualitySrcName();

    int getSortWeight();

    /** Removes from the list the qualities this kind does not support. */
    void filterNotSupportItem(List<IVideoQuality> data);
}
