package com.ralvadex.emoji.down;

/**
 * One emoji of the downloaded pack: its name, the key written into text ("[group:name]") and the
 * animated and still picture files.
 */
public class EmojiListBeen {
    public String showName;
    public String key;
    public String originalFile;
    public String fixedFile;
}
