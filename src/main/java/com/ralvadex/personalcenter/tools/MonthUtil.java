/*
 * Tells whether a millisecond timestamp falls in the current month, using the device's default
 * calendar and time zone.
 */
package com.ralvadex.personalcenter.tools;

import java.util.Calendar;

/**
 * Whether a moment falls in the current calendar month.
 */
public class MonthUtil {

    public static boolean isCurrentMonth(long timestamp) {
        // Zero or negative timestamps are never counted as in the month.
        if (timestamp <= 0) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timestamp);
        // The year is compared too, so March of last year does not match March now.
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR) && now.get(Calendar.MONTH) == then.get(Calendar.MONTH);
    }
}
