/*
 * A single static entry point taking an activity and a view.
 */
package com.ralvadex.carmodel.utils;

import android.app.Activity;
import android.view.View;

public class ZanAnimUtils {
    public static void playZanAnim(Activity activity, View view) {
    }
}
