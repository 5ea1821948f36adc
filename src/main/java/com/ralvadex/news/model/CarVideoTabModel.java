package com.ralvadex.news.model;

import java.util.ArrayList;

/**
 * A series' video manual player: speciVideo says the series has its own list of manual videos
 * (speciVideoIds, played in that order), maxCount how many the player keeps.
 */
public class CarVideoTabModel {
    public boolean speciVideo;
    public ArrayList<Long> speciVideoIds;
    public int maxCount;
}
