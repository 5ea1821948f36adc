/*
 * A single static entry point taking an activity, an int and an object.
 */
package com.ralvadex.carmodel.utils;

import android.app.Activity;

public class PersonalPageUtils {
    public static void openPersonalHomepage(Activity activity, int arg1, Object arg2) {
    }
}
