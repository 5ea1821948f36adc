/*
 * Turns a timestamp into a Chinese relative-time label for the pull-to-refresh header.
 * formatRelativeTime compares the date with the current clock and picks one label from a chain of
 * ranges. formatLastUpdate puts that label into a string resource.
 */
package com.ralvadex.libcommon.widgets.ptr;

import android.content.Context;
import android.util.Log;

import com.ralvadex.libcommon.R;

import java.util.Calendar;
import java.util.Date;

public class PtrUtils {

    static final String TAG = "PullToRefresh";

    /**
     * Writes a warning under the shared tag, naming both attribute names.
     */
    public static void logDeprecatedAttr(String oldAttr, String newAttr) {
        Log.w(TAG, "You're using the deprecated " + oldAttr + " attr, please switch over to " + newAttr);
    }
    public static String formatLastUpdate(Context context, long timeMillis) {
        String timeStr = formatRelativeTime(new Date(timeMillis));
        // The relative label is passed as the format argument of the resource string.
        return context.getString(R.string.common_ptr_header_last_time, timeStr);
    }

    /**
     * 将时间格式化为相对当前时间的描述，如 30秒前、30分钟前、昨天 12:00、11月27日06:45、2015/12/27
     */
    public static String formatRelativeTime(Date date) {
        // 获取日历实例
        Calendar calendar = Calendar.getInstance();
        int currHour = calendar.get(Calendar.HOUR_OF_DAY);
        calendar.get(Calendar.MINUTE);
        int currDay = calendar.get(Calendar.DAY_OF_MONTH);
        int currMonth = calendar.get(Calendar.MONTH) + 1;
        int currYear = calendar.get(Calendar.YEAR);
        Calendar target = Calendar.getInstance();
        target.setTime(date);

        int targetHour = target.get(Calendar.HOUR_OF_DAY);
        int targetMin = target.get(Calendar.MINUTE);
        int targetDay = target.get(Calendar.DAY_OF_MONTH);
        int targetMonth = target.get(Calendar.MONTH) + 1;
        int targetYear = target.get(Calendar.YEAR);
        long delta = calendar.getTime().getTime() - date.getTime();
        // Each side subtracts its local hour of day from its hour count since the epoch, giving
        // the start of its day, so the difference is 24 times the number of calendar days between
        // them. Example: now 09:00, target 22:00 yesterday, 11 hours apart: 11 - 9 + 22 = 24,
        // which selects the 昨天 branch.
        long distenceHour = (calendar.getTime().getTime() / (1000 * 60 * 60) - currHour) - (date.getTime() / (1000 * 60 * 60) - targetHour);
        String s = null;
        // Any delta under one second lands here, including a negative delta from a date in the
        // future.
        if (delta < 1000) {
            s = "刚刚";
        } else if (delta / 1000 >= 0 && delta / 1000 < 60) {
            // Example: a delta of 45300 ms gives 45 and the label 45秒前.
            s = delta / 1000 + "秒前";
        } else if (delta / (60 * 1000) < 60) {
            s = delta / (60 * 1000) + "分钟前";
        } else if (delta / (60 * 60 * 1000) < 12) {
            s = delta / (60 * 60 * 1000) + "小时前";
        } else if (delta / (60 * 60 * 1000) >= 12 && currYear == targetYear && currMonth == targetMonth && currDay == targetDay) {
            s = "今天 " + padTwoDigits(targetHour) + ":" + padTwoDigits(targetMin);
        } else if (distenceHour == 24) {
            s = "昨天 " + padTwoDigits(targetHour) + ":" + padTwoDigits(targetMin);
        } else if (distenceHour == 48) {
            s = "前天 " + padTwoDigits(targetHour) + ":" + padTwoDigits(targetMin);
        } else if (currYear == targetYear && distenceHour > 48) {
            s = targetMonth + "月" + targetDay + "日" + padTwoDigits(targetHour) + ":" + padTwoDigits(targetMin);
        } else if (currYear != targetYear) {
            s = targetYear + "/" + targetMonth + "/" + targetDay;
        }
        // s stays null when no branch matches.
        return s;
    }
    /**
     * Pads to two digits: 7 becomes "07", 12 stays "12".
     */
    private static String padTwoDigits(int x) {
        return (x < 10 ? "0" : "") + x;
    }
}
