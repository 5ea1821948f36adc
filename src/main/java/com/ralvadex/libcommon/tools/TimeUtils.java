/*
 * Checks whether enough milliseconds have passed since a start timestamp, which can be given as a
 * string or as a long.
 */
package com.ralvadex.libcommon.tools;

/**
 * 时间逻辑计算
 */
public class TimeUtils {

    public static final long ONE_DAY_MILLIS = 24L * 60L * 60L * 1000L;

    /**
     * 当前时刻是否距开始时刻已满1天
     *
     * @param startTimestamp in milliseconds
     */
    public static boolean isOlderThanOneDay(final String startTimestamp) {
        return isOlderThan(startTimestamp, ONE_DAY_MILLIS);
    }

    private static boolean isOlderThan(final String startTimestamp, final long thresholdMS) {
        // A missing or non-numeric timestamp counts as expired, so callers treat it as old.
        if (StringUtils.isEmpty(startTimestamp)) return true;

        long start;
        try {
            start = Long.valueOf(startTimestamp);
        } catch (NumberFormatException e) {
            return true;
        }

        return isElapsedAtLeast(start, thresholdMS);
    }

    public static boolean isElapsedAtLeast(long startTimestamp, long thresholdMS) {
        // The check is inclusive: a start exactly 86,400,000 ms ago gives true for one day. A
        // start in the future gives a negative difference and false.
        return System.currentTimeMillis() - startTimestamp >= thresholdMS;
    }
}
