package com.ralvadex.interaction_evaluation.bean;

import java.util.List;

/**
 * The videos of a series.
 */
public class VideoData {
    public List<VideoInfo> videos;
}
