package com.ralvadex.search.multitypeview;

import android.content.Context;

/**
 * An information row with one or two covers: the first is shown.
 */
public class SmallImagesItemBinder extends InformationItemBinder {

    public SmallImagesItemBinder(Context context) {
        super(context, 1);
    }
}
