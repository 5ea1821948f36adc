package com.ralvadex.search.multitypeview;

import android.content.Context;

/**
 * An information row with three or more covers: the first three are shown.
 */
public class ThreeImagesItemBinder extends InformationItemBinder {

    public ThreeImagesItemBinder(Context context) {
        super(context, 3);
    }
}
