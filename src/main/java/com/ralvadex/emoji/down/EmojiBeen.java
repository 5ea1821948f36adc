package com.ralvadex.emoji.down;

import java.util.ArrayList;

/**
 * The emoji pack's config.json: version, the folder of its pictures, the group name and the emojis.
 */
public class EmojiBeen {
    public int version;
    public String emojiPath;
    public String groupName;
    public ArrayList<EmojiListBeen> emojiList;
}
