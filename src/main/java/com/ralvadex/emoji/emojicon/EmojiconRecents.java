package com.ralvadex.emoji.emojicon;

import android.content.Context;

import com.ralvadex.emoji.emojicon.emoji.Emojicon;

/** Takes an emoji just used, to list it among the recent ones. */
public interface EmojiconRecents {

    void addRecentEmoji(Context context, Emojicon emojicon);
}
