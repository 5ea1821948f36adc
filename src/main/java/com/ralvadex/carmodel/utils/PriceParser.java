package com.ralvadex.carmodel.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.PopupWindow;

public class PriceParser {
    public static void dismissPopup(PopupWindow popupWindow) {
    }

    public static int dp2px(int value) {
        return 0;
    }

    public static boolean isPublishBlocked() {
        return false;
    }

    public static boolean needsTypeParam(Context context) {
        return false;
    }

    public static void openUrl(Activity activity, String arg1) {
    }

    public static double parse(String text) {
        return 0;
    }

    public static int parseInt(String text) {
        return 0;
    }

    public static double parsePrice(Object value) {
        return 0;
    }

    public static void showPopup(Activity activity, ImageView imageView) {
    }
}
