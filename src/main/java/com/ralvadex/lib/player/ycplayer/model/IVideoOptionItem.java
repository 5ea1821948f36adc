package com.ralvadex.lib.player.ycplayer.model;

/** An entry of the player's option lists (report and dislike reasons). */
public interface IVideoOptionItem {

    String getTitle();
}
