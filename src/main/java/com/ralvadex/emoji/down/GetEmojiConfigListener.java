package com.ralvadex.emoji.down;

import java.util.ArrayList;

/**
 * Told when reading the emoji pack's config starts, and its emojis or that it failed.
 */
public interface GetEmojiConfigListener {
    void getEmojiConfigStart();

    void getEmojiConfigSuccess(ArrayList<EmojiListBeen> emojiListBeens);

    void getEmojiConfigFail();
}
