package com.ralvadex.lib.player.bean;

/** A play rate of the detail player: the rate, its label, and the name and text of the tip. */
public class NextVideoInfo {
    public String name;
    public float rate = 1.0f;
    public String label;
    public String rateDescription;
}
