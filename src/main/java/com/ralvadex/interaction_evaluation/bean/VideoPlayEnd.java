package com.ralvadex.interaction_evaluation.bean;

/**
 * EventBus event: a list video finished playing.
 */
public class VideoPlayEnd {
    public int position;
}
