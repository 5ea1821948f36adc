package com.ralvadex.carmodel.utils;

import android.app.Activity;
import android.content.Context;

public class VisibilityUtils {
    public static int getNetworkType(Activity activity) {
        return 0;
    }

    public static int getNetworkType(Context context) {
        return 0;
    }
}
