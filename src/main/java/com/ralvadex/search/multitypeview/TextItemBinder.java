package com.ralvadex.search.multitypeview;

import android.content.Context;

/**
 * An information row of text only (posts, answers and the other types).
 */
public class TextItemBinder extends InformationItemBinder {

    public TextItemBinder(Context context) {
        super(context, 0);
    }
}
