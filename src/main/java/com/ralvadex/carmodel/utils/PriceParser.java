package com.ralvadex.carmodel.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.ralvadex.libcommon.tools.DensityUtils;
import com.ralvadex.libcommon.webview.BPWebViewActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Small helpers of the car-model pages: prices read from the texts the backend sends ("12.58万",
 * "12.58", "-"), dp sizes, the leads module's "your number is safe" popup, opening a link.
 */
public final class PriceParser {

    private static final Pattern NUMBER = Pattern.compile("-?\\d+(\\.\\d+)?");

    private PriceParser() {
    }

    /** The first number in the text (12.58 for "12.58万"), 0 when there is none. */
    public static double parse(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        Matcher matcher = NUMBER.matcher(text);
        if (!matcher.find()) {
            return 0;
        }
        try {
            return Double.parseDouble(matcher.group());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int parseInt(String text) {
        return (int) parse(text);
    }

    public static double parsePrice(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        return value == null ? 0 : parse(String.valueOf(value));
    }

    public static int dp2px(int value) {
        return DensityUtils.dp2px(value);
    }

    public static void showPopup(Activity activity, ImageView anchor) {
        com.ralvadex.clues.utils.PopupHelper.showPopup(activity, anchor);
    }

    public static void dismissPopup(PopupWindow popupWindow) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public static void openUrl(Activity activity, String url) {
        if (activity != null && !TextUtils.isEmpty(url)) {
            BPWebViewActivity.open(activity, url);
        }
    }

    /** Whether the VR page is asked for its landscape type (&type=1); the app does not ask for it. */
    public static boolean needsTypeParam(Context context) {
        return false;
    }

    public static boolean isSupported(Context context) {
        return false;
    }

    /** Publishing a review is never held back by the app itself. */
    public static boolean isPublishBlocked() {
        return false;
    }
}
