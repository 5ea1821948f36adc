package com.ralvadex.carmodel.utils;

import android.app.Activity;

public class UsedCarRouter {
    public static Object navigate(Activity activity, String arg1, Object arg2, String arg3) {
        return null;
    }
}
