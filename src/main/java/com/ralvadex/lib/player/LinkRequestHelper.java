package com.ralvadex.lib.player;

import android.app.Activity;
import android.content.Intent;

import com.ralvadex.libcommon.tools.ActivityResultHelper;

import io.reactivex.Observable;

/** Opens the screen picker for the cast controls and hands back its result. */
public class LinkRequestHelper {

    public static LinkRequestHelper instance = new LinkRequestHelper();

    /** The picker's result intent, once it returns RESULT_OK. */
    public Observable<Intent> request(Activity activity, Intent intent) {
        return ActivityResultHelper.startForResult(activity, intent);
    }
}
