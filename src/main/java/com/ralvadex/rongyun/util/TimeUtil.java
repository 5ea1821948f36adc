package com.ralvadex.rongyun.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Times shown in chat messages. */
public final class TimeUtil {

    private TimeUtil() {
    }

    /** A time in ms since 1970 as "yyyy-MM-dd HH:mm"; other text is shown as it is. */
    public static String formatTime(String time) {
        if (TextUtils.isEmpty(time) || !TextUtils.isDigitsOnly(time)) {
            return time == null ? "" : time;
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(time)));
    }
}
