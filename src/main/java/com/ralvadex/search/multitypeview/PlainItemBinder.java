package com.ralvadex.search.multitypeview;

import android.content.Context;

/**
 * An information row without covers (videos and articles without images).
 */
public class PlainItemBinder extends InformationItemBinder {

    public PlainItemBinder(Context context) {
        super(context, 0);
    }
}
