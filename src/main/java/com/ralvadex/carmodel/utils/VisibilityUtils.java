package com.ralvadex.carmodel.utils;

import android.app.Activity;
import android.content.Context;

public class VisibilityUtils {
    public static Object getNetworkType(Activity activity) {
        return null;
    }

    public static Object getNetworkType(Context context) {
        return null;
    }
}
