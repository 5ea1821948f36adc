/*
 * Reports whether an emoji entry list is null or holds no elements.
 */
package com.ralvadex.emoji.down;

import java.util.ArrayList;

public class CollectionsWrapper {

    public static boolean isEmpty(ArrayList<EmojiListBeen> args) {
        if (args == null || args.size() <= 0) {
            return true;
        }
        return false;
    }
}
