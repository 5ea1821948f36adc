package com.ralvadex.search.multitypeview;

import android.content.Context;

/**
 * A special-topic row (type 40) of the fast search results, with its cover.
 */
public class SpecialItemBinder extends InformationItemBinder {

    public SpecialItemBinder(Context context) {
        super(context, 1);
    }
}
