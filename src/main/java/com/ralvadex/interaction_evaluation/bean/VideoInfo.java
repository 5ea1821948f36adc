/*
 * A plain Serializable record of one video. VideoData and KoubeiVideoDeleteItemBean each carry
 * lists of it.
 */
package com.ralvadex.interaction_evaluation.bean;

import java.io.Serializable;

/**
 * A video of a series.
 */
public class VideoInfo implements Serializable {
    public String videoId;
    public String title;
    public String picture;
    public String serialId;
    public int duration;
}
