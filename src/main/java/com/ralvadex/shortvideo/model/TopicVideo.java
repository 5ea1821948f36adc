package com.ralvadex.shortvideo.model;

import com.ralvadex.shortvideo.database.model.VideoData;

/** A video of a topic. */
public class TopicVideo extends VideoData {
}
