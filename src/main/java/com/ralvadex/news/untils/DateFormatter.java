package com.ralvadex.news.untils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times and durations of the news pages: server times ("yyyy-MM-dd HH:mm:ss" or milliseconds) shown
 * relative to now, video durations as "mm:ss", countdowns as "HH:mm:ss".
 */
public final class DateFormatter {

    private static final String SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final DateFormatter INSTANCE = new DateFormatter();

    private DateFormatter() {
    }

    public static DateFormatter getInstance() {
        return INSTANCE;
    }

    /** A date in the server's form. */
    public String format(Date date) {
        return new SimpleDateFormat(SERVER_PATTERN, Locale.CHINA).format(date);
    }

    /** A time in the server's form. */
    public static String format(long millis) {
        return new SimpleDateFormat(SERVER_PATTERN, Locale.CHINA).format(new Date(millis));
    }

    public static String formatTime(long millis) {
        return format(millis);
    }

    /** Seconds (unix time) in the given pattern. */
    public static String format(int seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000L));
    }

    /**
     * A value the news API sends for display: a number of seconds as a duration ("mm:ss"), a time
     * as how long ago it was.
     */
    public static String format(String value) {
        if (value == null) {
            return "";
        }
        if (value.matches("\\d{1,6}")) {
            return formatDuration(Integer.parseInt(value));
        }
        return formatDate(value);
    }

    /** Seconds as "mm:ss" ("h:mm:ss" from an hour). */
    public static String formatDuration(int seconds) {
        int s = Math.max(seconds, 0);
        if (s >= 3600) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
        }
        return String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60);
    }

    /** A duration "h:mm:ss", "mm:ss" or seconds, as seconds (text). */
    public static String parseDuration(String duration) {
        if (duration == null || duration.isEmpty()) {
            return "0";
        }
        int seconds = 0;
        for (String part : duration.trim().split(":")) {
            seconds = seconds * 60 + Integer.parseInt(part.trim());
        }
        return String.valueOf(seconds);
    }

    /** A countdown in milliseconds as "HH:mm:ss". */
    public static String formatCountdown(long millis) {
        long s = Math.max(millis, 0) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }

    /** A server time (or milliseconds) in milliseconds; 0 when it can't be read. */
    public static long parseToMillis(String time) {
        if (time == null || time.isEmpty()) {
            return 0;
        }
        if (time.matches("\\d{10,}")) {
            return Long.parseLong(time);
        }
        try {
            return new SimpleDateFormat(SERVER_PATTERN, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** A server time as how long ago it was: 刚刚, n分钟前, n小时前, then the date. */
    public static String formatDate(String time) {
        long millis = parseToMillis(time);
        if (millis == 0) {
            return time == null ? "" : time;
        }
        return formatTimestamp(millis);
    }

    public static String formatTimestamp(long millis) {
        long diff = System.currentTimeMillis() - millis;
        if (diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff < 60 * 60 * 1000L) {
            return diff / (60 * 1000L) + "分钟前";
        }
        if (diff < 24 * 60 * 60 * 1000L) {
            return diff / (60 * 60 * 1000L) + "小时前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }
}
