package com.ralvadex.lib.player.core;

/** A page's listener of a live player view (the same events as VideoEventListener). */
public interface PlayerEventListener extends VideoEventListener {
}
