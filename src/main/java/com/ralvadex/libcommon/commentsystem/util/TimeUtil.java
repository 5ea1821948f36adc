/*
 * Static helpers that turn date-time strings and epoch milliseconds into display text, such as 刚刚,
 * N分钟前, 昨天, weekday names and padded dates, and that decide whether cached data is stale. The
 * string parsers mostly collapse whitespace, pick a SimpleDateFormat pattern from the string's
 * length, and fall back to the input, an empty string, 0 or -1 when parsing fails. getDateTime
 * hands parsed dates to getToFormattedDate, while getRegularDateTime and getRegularDateTimeYCM
 * hand theirs to getFormattedTime. Most list staleness checks read only the first element's update
 * time and funnel into isDeprecatedForTimeSpan. A few methods reuse the static formatter fields;
 * most create a fresh formatter per call.
 */
package com.ralvadex.libcommon.commentsystem.util;

import android.text.TextUtils;

import com.ralvadex.libcommon.dao.model.CachedModel;
import com.ralvadex.libcommon.dao.model.Updatable;
import com.ralvadex.libcommon.tools.ListUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.AutoEasyPrefs;
import com.drarono.library.ylog.YLog;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * 封装时间的操作
 */
public class TimeUtil {
    /**
     * Used only by test() as the log tag.
     */
    private static final String TAG = TimeUtil.class.getSimpleName();

    public static final String TIME_PAT = "HH:mm:ss";
    private static final String DATE_PAT_SIMPLE = "yyyy-MM-dd";
    private static final String DATE_PAT = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_PAT_RESULT = "yyyy-MM-dd HH:mm";
    private static final String DATE_PAT_SERVER = "yyyyMMddHHmmss";
    /**
     * All spans below are milliseconds; the largest int product, 24 × 60 × 60 × 1000 = 86,400,000,
     * still fits in an int before widening to long.
     */
    public static final long A_QUARTER_OF_AN_HOUR = 15 * 60 * 1000;
    public static final long FIVE_MINUTES_MILLS = 5 * 60 * 1000;
    public static final long TEN_MINUTES_MILLS = 10 * 60 * 1000;
    public static final long ONE_HOUR_MILLS = 60 * 60 * 1000;
    public static final long HALF_AN_HOUR = ONE_HOUR_MILLS / 2;
    public static final long THREE_MINUTES_MILLIS = 180 * 1000;
    public static final long DAY_MILLS = 24 * 60 * 60 * 1000;
    public static final long SEVEN_DAY = DAY_MILLS * 7;
    /**
     * A month is treated as exactly 30 days: 30 × 86,400,000 = 2,592,000,000 ms.
     */
    public static final long MONTH_MILLIS = DAY_MILLS * 30L;
    public static final long TWO_HOUR_MILLS = ONE_HOUR_MILLS * 2;
    public static final long MINUTE_MILLIS = 60 * 1000;
    public static final long TWO_MINUTE = 60 * 2 * 1000L;
    public static final long SECOND_MILLIS = 1000;
    /**
     * Shared formatters: sdf and sdfResult back formatHH_mm_ss, formatPromotionsDate,
     * getDateTimeWithoutS and transformServerToResult, and sdfResultSimple is the date-only output
     * of formatPromotionsDate.
     */
    static SimpleDateFormat sdf = new SimpleDateFormat(DATE_PAT);
    static SimpleDateFormat sdfResult = new SimpleDateFormat(DATE_PAT_RESULT);
    public static SimpleDateFormat sdfResultSimple = new SimpleDateFormat(DATE_PAT_SIMPLE);
    /**
     * Parses the 14-digit compact server form consumed by transformServerToResult.
     */
    private static final SimpleDateFormat sdfServer = new SimpleDateFormat(DATE_PAT_SERVER, Locale
            .getDefault());

    private static final SimpleDateFormat sdfTime = new SimpleDateFormat(
            TIME_PAT, Locale.getDefault());

    private static final SimpleDateFormat SHORT_DATE_FORMATTER = new SimpleDateFormat(
            "yyyy-MM-dd");

    /**
     * Created on the first format(long) call and reused for every later call.
     */
    private static SimpleDateFormat FULL_DATE_FORMATTER;

    /**
     * The long is boxed, and DateFormat.format accepts a Number as epoch milliseconds, giving
     * local yyyy-MM-dd HH:mm:ss.
     */
    public static String format(long time) {
        if (null == FULL_DATE_FORMATTER) {
            FULL_DATE_FORMATTER = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
        return FULL_DATE_FORMATTER.format(time);
    }

    /**
     * A new formatter is built per call; an invalid pattern makes the SimpleDateFormat constructor
     * throw IllegalArgumentException.
     */
    public static String format(long time, String format) {
        return new SimpleDateFormat(format).format(time);
    }

    /**
     * Index 0 is Sunday, so dayNames[DAY_OF_WEEK - 1] maps Calendar.SUNDAY (1) to 星期日 and SATURDAY
     * (7) to 星期六; getChatTime indexes it that way.
     */
    static String dayNames[] = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六",};

    /***
     * 获取日期时间
     */
    public static String getDateTime(String time) {
        String regEx = time;
        if (null == time) {
            regEx = "";
        } else {
            // Runs of two or more spaces collapse and non-breaking spaces become plain spaces, so
            // the length checks below see the canonical 19-, 16- or 10-character forms.
            time = time.replaceAll("  +", " ").replaceAll("\u00A0", " ");
            regEx = time;
            SimpleDateFormat format = null;
            // The pattern is chosen only by length. Any other length leaves format null,
            // format.parse throws NullPointerException, the catch logs it, and the cleaned input
            // is returned unchanged.
            if (time.length() == "yyyy-MM-dd HH:mm:ss".length()) {
                format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            } else if (time.length() == "yyyy-MM-dd HH:mm".length()) {
                format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            } else if (time.length() == "yyyy-MM-dd".length()) {
                format = new SimpleDateFormat("yyyy-MM-dd");
            }
            try {
                Date date = format.parse(time);
                if (date != null) {
                    // getToFormattedDate reduces the parsed value to 今天, 昨天 or an unpadded y-M-d,
                    // so the time of day never reaches the result.
                    regEx = getToFormattedDate(date);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return regEx;
    }

    /**
     * 当前起几天几天后的时间yyyy/MM/dd
     *
     * @param number -几天前
     */
    public static String getNextDay(int number) {
        // The formatter's own Calendar is moved, and Calendar.add carries month and year overflow;
        // number = -1 on the first of a month gives the last day of the previous month, and
        // positive numbers move forward.
        SimpleDateFormat winterTime = new SimpleDateFormat("yyyy/MM/dd");
        Calendar calendar = winterTime.getCalendar();
        calendar.setTime(new Date());
        calendar.add(Calendar.DAY_OF_MONTH, number);
        return winterTime.format(calendar.getTime());
    }

    /**
     * 通过日期获取星期几
     *
     * @param daytime 为yyyy/MM/dd
     */
    public static String getWeekByDate(String daytime) {
        if (StringUtils.isEmpty(daytime)) {
            return "";
        }
        SimpleDateFormat winterTime = new SimpleDateFormat("yyyy/MM/dd");
        // The ParsePosition overload returns null instead of throwing on malformed input, and the
        // check below turns that into "".
        Date date = winterTime.parse(daytime, new ParsePosition(0));
        if (date == null) {
            return "";
        }
        Calendar calendar = winterTime.getCalendar();
        calendar.setTime(date);
        // EEEE yields the full weekday name in the default locale.
        return new SimpleDateFormat("EEEE").format(calendar.getTime());

    }

    /**
     * 通过日期获取millions
     *
     * @param daytime 为yyyy/MM/dd HH:mm
     */
    public static long getYMDHMmillions(String daytime) {
        SimpleDateFormat winterTime = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        long millions = 0;
        try {
            // Parsed in the default time zone; on ParseException the result stays 0.
            millions = winterTime.parse(daytime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millions;

    }


    /**
     * 前时间转换 日期  是否符合 yyyy-MM-dd hh:mm:ss格式,如果符合返回yyyy-MM-dd
     *
     * @return yyyy-MM-dd
     */
    public static String getTimeData(String time) {
        // Ten-character input is taken as already yyyy-MM-dd and returned untouched; any other
        // non-empty string is parsed as a full date-time and cut to its date, and any exception
        // yields "".
        String regepx = time;
        try {
            if (TextUtils.isEmpty(time)) {
                regepx = "";
            } else if (time.length() != 10) {
                SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                regepx = sdfs.format(sdf.parse(time));
            }
        } catch (Exception e) {
            e.printStackTrace();
            regepx = "";
        }

        return regepx;
    }

    /**
     * Parses a full yyyy-MM-dd HH:mm:ss string and reformats it to minute precision; when parsing
     * fails, the space-collapsed input comes back instead.
     */
    public static String getDateTimeNoS(String time) {
        String regEx = time;
        if (null == time) {
            regEx = "";
        } else {
            time = time.replaceAll("  +", " ");
            regEx = time;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String date = null;
            try {
                date = sdf.format(format.parse(time));
                regEx = date;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return regEx;
    }


    /***
     * 格式化为动态UI需要的日期时间
     * @return 如果1小时内，则显示 1分钟前 到59分钟前  如果超过12小时则取默认 如今天10:00
     */
    public static String getFormattedDate(Date date) {

        // Produces a relative label for a past instant: under a minute (or any future time) 刚刚,
        // under an hour N分钟前, under 12 hours N小时前, and after that calendar-day comparisons decide.
        String formattedDate = null;

        Calendar today = Calendar.getInstance();
        int todayHour = today.get(Calendar.HOUR_OF_DAY);
        int todayDay = today.get(Calendar.DATE);
        int todayMonth = today.get(Calendar.MONTH) + 1;
        int taodayYear = today.get(Calendar.YEAR);

        // 评论时间
        Calendar createTime = Calendar.getInstance();
        createTime.setTime(date);
        int minute = createTime.get(Calendar.MINUTE);
        int hour = createTime.get(Calendar.HOUR_OF_DAY);
        int day = createTime.get(Calendar.DATE);
        int month = createTime.get(Calendar.MONTH) + 1;
        int year = createTime.get(Calendar.YEAR);

        // pass is elapsed milliseconds, and hours compares the start of the two local days. Each
        // side is epoch-hours minus local hour-of-day, the hour index of that day's local
        // midnight, so hours is 24 per calendar day apart. Now 15:00, created 08:00 the day
        // before: pass = 31 h, not the same day, hours = 24 → "昨天 08:00".
        long pass = today.getTime().getTime() - date.getTime();
        long hours = today.getTime().getTime() / 3600000 - todayHour
                - (date.getTime() / 3600000 - hour);

        if (pass < 0 || pass / 1000 < 60) { // 刚刚
            formattedDate = "刚刚";
        } else if (pass / 60000 < 60) { // 分钟
            formattedDate = (pass / 60000) + "分钟前";
        } else if (pass / 3600000 < 12) { // 小时
            formattedDate = (pass / 3600000) + "小时前";
        } else if (pass / 3600000 >= 12 && taodayYear == year && todayMonth == month && todayDay == day) { // 今天
            formattedDate = "今天" + " " + formatInt(hour) + ":" + formatInt(minute);
        } else if (hours == 24) { // 昨天
            formattedDate = "昨天" + " " + formatInt(hour) + ":" + formatInt(minute);
        } else if (hours == 48) { // 前天
            formattedDate = "前天" + " " + formatInt(hour) + ":" + formatInt(minute);
        } else if (taodayYear == year && hours > 48) { // 具体日期
            formattedDate = month + "月" + day + "日" + formatInt(hour) + ":" + formatInt(minute);
        } else if (taodayYear != year) {
            formattedDate = year + "/" + month + "/" + day;
        }

        // When no branch above matches, the result is null.
        return formattedDate;
    }

    /***
     * 格式化为动态UI需要的日期时间
     *
     * @return 如果1小时内，则显示 1分钟前 到59分钟前  如果超过12小时则取默认 如今天10:00
     */
    public static String getRegularDateTime(String time) {
        // Null returns null; slashes become hyphens, so slash-separated dates with two-digit
        // fields hit the same length checks.
        if (null == time) {
            return time;
        }
        time = time.replaceAll("  +", " ").replaceAll("\u00A0", " ").replaceAll("/", "-");
        SimpleDateFormat format = null;
        // The three checks test distinct lengths (19, 16, 10), so at most one assigns format; any
        // other length leaves it null, the parse throws, and "" is returned.
        if (time.length() == "yyyy-MM-dd HH:mm:ss".length()) {
            YLog.verbose("drarono", "" + time);
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        }
        if (time.length() == "yyyy-MM-dd HH:mm".length()) {
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        }
        if (time.length() == "yyyy-MM-dd".length()) {
            format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        }
        String formattedDate = "";
        try {
            Date date = format.parse(time);
            // getFormattedTime turns the parsed instant into seconds-, minutes- or hours-ago text
            // or a date.
            formattedDate = getFormattedTime(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return formattedDate;
    }

    /***
     * 将 yyyyMMddHHmmss 格式的时间格式化为相对时间
     */
    public static String getRegularDateTimeYCM(String time) {
        String formattedDate = "";
        // Expects exactly the compact 14-digit form; any parse failure leaves "".
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        try {
            Date date = format.parse(time);
            formattedDate = getFormattedTime(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    /***
     * 获取简易日期格式：2015-08-08
     * @param time time格式为 yyyy-MM-dd HH:mm:ss
     */
    public static String getRegularDate(String time) {
        String formattedDate = "";
        // Uses the same length-based pattern choice as getDateTime, but rebuilds the output from
        // Calendar fields so month and day are always two digits; failure yields "".
        time = time.replaceAll("  +", " ").replaceAll("\u00A0", " ");
        SimpleDateFormat format = null;
        if (time.length() == "yyyy-MM-dd HH:mm:ss".length()) {
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        }
        if (time.length() == "yyyy-MM-dd HH:mm".length()) {
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        }
        if (time.length() == "yyyy-MM-dd".length()) {
            format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        }

        try {
            Date date = format.parse(time);

            Calendar createTime = Calendar.getInstance();
            createTime.setTime(date);
            int createDay = createTime.get(Calendar.DATE);
            int createMonth = createTime.get(Calendar.MONTH) + 1;
            int createYear = createTime.get(Calendar.YEAR);
            // Month 8 and day 5 become "08" and "05".
            formattedDate = createYear + "-" + formatInt(createMonth) + "-" + formatInt(createDay);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return formattedDate;
    }

    /***
     * 判断时间是否为当天（格式为yyyy-MM-dd）
     *
     * @param str 时间字符串
     * @return 若为当天，则true, 否则返回false
     */
    public static boolean isToady(String str) {
        // Exact string comparison against today's local yyyy-MM-dd, so unpadded fields or a
        // trailing time never match; TextUtils.equals gives false for a null argument.
        boolean isToady = false;
        try {
            Date date = new Date();
            Calendar c = new GregorianCalendar();
            c.setTime(date);
            Date d = c.getTime();
            String day = new SimpleDateFormat("yyyy-MM-dd").format(d);
            isToady = TextUtils.equals(str, day);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isToady;
    }

    /***
     * 判断时间是否为昨天（格式为yyyy-MM-dd）
     *
     * @param time 时间字符串
     * @return 若为昨天，则true, 否则返回false
     */
    public static boolean isYesterday(String time) {
        boolean isYesterday = false;
        try {
            Date date = new Date();
            Calendar c = new GregorianCalendar();
            c.setTime(date);
            // add(DATE, -1) crosses month and year boundaries, so on the first of a month this
            // yields the last day of the previous month.
            c.add(Calendar.DATE, -1);
            Date d = c.getTime();
            String day = new SimpleDateFormat("yyyy-MM-dd").format(d);
            isYesterday = TextUtils.equals(time, day);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isYesterday;
    }

    /***
     * 格式化评论时间戳
     *
     * @param date Date
     */
    public static String getFormattedTime(Date date) {

        String formattedDate = null;

        // minute holds 1000 ms, hour 60,000 ms and day 3,600,000 ms, so the divisions below count
        // seconds, minutes and hours respectively.
        long minute = 1000;
        long hour = minute * 60;
        long day = hour * 24;

        Calendar today = Calendar.getInstance();
        int taodayYear = today.get(Calendar.YEAR);

        // 评论时间
        Calendar createTime = Calendar.getInstance();
        createTime.setTime(date);
        int day2 = createTime.get(Calendar.DATE);
        int month = createTime.get(Calendar.MONTH) + 1;
        int year = createTime.get(Calendar.YEAR);


        long pass = today.getTime().getTime() - date.getTime();
        YLog.verbose("drarono", "" + pass);
        // Elapsed 90,000 ms: 90 seconds is not under 60, 90,000 / 60,000 = 1 → "1分钟前". At 30 hours
        // elapsed the hour count fails the < 24 test and the date branches give MM-dd in the
        // current year, or yyyy-MM-dd otherwise.
        if (pass < 0 || pass / minute < 1) { // 刚刚
            formattedDate = "刚刚";
        } else if (pass / minute < 60) { // 秒
            formattedDate = (pass / minute) + "秒前";
        } else if (pass / hour < 60) { // 分钟
            formattedDate = (pass / hour) + "分钟前";
        } else if (pass / day < 24) { // X小时
            formattedDate = (pass / day) + "小时前";
        } else if (taodayYear == year) { // 具体日期
            formattedDate = formatInt(month) + "-" + formatInt(day2);
        } else if (taodayYear != year) {
            formattedDate = year + "-" + formatInt(month) + "-" + formatInt(day2);
        }

        return formattedDate;
    }

    /**
     * Uses the same midnight-to-midnight hour difference as getFormattedDate: same local day gives
     * "今天 HH:mm", one day earlier (24–47) gives "昨天 HH:mm", and every other case, including future
     * days, gives zero-padded yyyy-MM-dd.
     */
    public static String getToFormattedDateBBS(Date date) {
        String formattedDate = null;
        Calendar today = Calendar.getInstance();
        int todayHour = today.get(Calendar.HOUR_OF_DAY);
        int todayDay = today.get(Calendar.DATE);
        int todayMonth = today.get(Calendar.MONTH) + 1;
        int taodayYear = today.get(Calendar.YEAR);

        // 评论时间
        Calendar createTime = Calendar.getInstance();
        createTime.setTime(date);
        int minute = createTime.get(Calendar.MINUTE);
        int hour = createTime.get(Calendar.HOUR_OF_DAY);
        int day = createTime.get(Calendar.DATE);
        int month = createTime.get(Calendar.MONTH) + 1;
        int year = createTime.get(Calendar.YEAR);

        long pass = today.getTime().getTime() - date.getTime();
        long hours = today.getTime().getTime() / 3600000 - todayHour
                - (date.getTime() / 3600000 - hour);

        if (hours < 24 && taodayYear == year && todayMonth == month && todayDay == day) { // 今天
            formattedDate = "今天" + " " + formatTimeWithZero(hour) + ":" + formatTimeWithZero(minute);
        } else if (hours >= 24 && hours < 48) { // 昨天
            formattedDate = "昨天" + " " + formatTimeWithZero(hour) + ":" + formatTimeWithZero(minute);
        } else {
            formattedDate = year + "-" + formatTimeWithZero(month) + "-" + formatTimeWithZero(day);
        }

        return formattedDate;
    }

    // 格式化日期
    public static String getToFormattedDate(Date date) {
        // Same day classification as getToFormattedDateBBS, but the 今天 and 昨天 labels carry only a
        // trailing space and no time, and the fallback date is unpadded y-M-d.
        String formattedDate = null;
        Calendar today = Calendar.getInstance();
        int todayHour = today.get(Calendar.HOUR_OF_DAY);
        int todayDay = today.get(Calendar.DATE);
        int todayMonth = today.get(Calendar.MONTH) + 1;
        int taodayYear = today.get(Calendar.YEAR);

        // 评论时间
        Calendar createTime = Calendar.getInstance();
        createTime.setTime(date);
        int hour = createTime.get(Calendar.HOUR_OF_DAY);
        int day = createTime.get(Calendar.DATE);
        int month = createTime.get(Calendar.MONTH) + 1;
        int year = createTime.get(Calendar.YEAR);

        long pass = today.getTime().getTime() - date.getTime();
        long hours = today.getTime().getTime() / 3600000 - todayHour
                - (date.getTime() / 3600000 - hour);

        if (hours < 24 && taodayYear == year && todayMonth == month && todayDay == day) { // 今天
            formattedDate = "今天" + " ";
        } else if (hours >= 24 && hours < 48) { // 昨天
            formattedDate = "昨天" + " ";
        } else {
            formattedDate = year + "-" + month + "-" + day;
        }

        return formattedDate;
    }

    /**
     * Pads 0–9 to two digits; 10 and up are returned as plain text.
     */
    private static String formatTimeWithZero(int time) {
        return time < 10 ? "0" + time : "" + time;
    }

    /**
     * 把当个时间的个位转化为加0 如 6 变成06
     */
    private static String formatInt(int time) {
        // Same output as formatTimeWithZero for non-negative values.
        return (time < 10 ? "0" : "") + time;
    }

    /**
     * 格式化时间2015/01/08》2015-01-08
     */
    public static String getFormatDate(String datetime) {
        // Null or empty input is returned as is, and so is any string that splits into fewer than
        // three slash parts; parts beyond the third are ignored.
        if (datetime == null || datetime.equals("")) {
            return datetime;
        }
        String[] timeArr = datetime.split("/");

        if (timeArr == null || timeArr.length <= 2)
            return datetime;

        String month = timeArr[1];
        String days = timeArr[2];
        // Integer.parseInt throws NumberFormatException on non-numeric parts, and nothing here
        // catches it.
        int intMonth = Integer.parseInt(month);
        int intDays = Integer.parseInt(days);

        // A month part "1" and day part "8" become "01" and "08", joined with hyphens after the
        // year part.
        if (intMonth < 10) {
            month = "0" + month;
        }
        if (intDays < 10) {
            days = "0" + days;
        }
        return timeArr[0] + "-" + month + "-" + days;

    }

    /***
     * 获取当天开始的时间戳
     */
    public static long getToday() {
        // Returns the epoch milliseconds of local midnight at the start of the current day.
        Calendar today = Calendar.getInstance();
        int taodayYear = today.get(Calendar.YEAR);
        int taodayMonth = today.get(Calendar.MONTH);
        int taodayDay = today.get(Calendar.DAY_OF_MONTH);

        // Resets the hour, minute, second and millisecond fields to 00:00:00.000 of the current
        // local day.
        today.set(taodayYear, taodayMonth, taodayDay, 0, 0, 0);
        // set(year, month, day, h, m, s) leaves the millisecond field alone, so without this reset
        // the result would carry the current millisecond.
        today.set(Calendar.MILLISECOND, 0);
        return today.getTimeInMillis();
    }

    public static String getMonth() {
        // Calendar.MONTH is zero-based, so January yields "0".
        return Calendar.getInstance().get(Calendar.MONTH) + "";
    }

    /***
     * 获取昨天今日之前 00：00的时间戳
     */
    private static long getYesterToday(Date date) {
        // Today's local midnight, built as in getToday, minus one DAY_MILLS.
        Calendar today = Calendar.getInstance();
        int taodayYear = today.get(Calendar.YEAR);
        int taodayMonth = today.get(Calendar.MONTH);
        int taodayDay = today.get(Calendar.DAY_OF_MONTH);

        today.set(taodayYear, taodayMonth, taodayDay, 0, 0, 0);
        return today.getTimeInMillis() - (DAY_MILLS);
    }

    /****
     * 获取列表中第一个数据的更新时间
     *
     * @return 不知道更新时间，返回0
     */
    public static String getFirstItemUpdateMills(List<? extends CachedModel> models) {
        // An empty list gives the string "0"; otherwise only the first element's update time is
        // returned.
        if (ListUtils.isEmpty(models)) {
            return "0";
        }
        return models.get(0).getUpdateTime();
    }

    /****
     * 判断是否超过mills时间间隔
     *
     * @return 超过mills时间间隔或无法解析时，返回true
     */
    private static boolean isDeprecatedForTimeSpan(String updateTime, long mills) {
        // An empty or non-numeric update time counts as stale and returns true.
        if (TextUtils.isEmpty(updateTime)) {
            return true;
        }
        try {
            return isDeprecatedForTimeSpan(Long.valueOf(updateTime), mills);
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /***
     * 判断是否过时，超过mills
     *
     * @param updateTime 更新时间戳
     * @param mills      DAY_MILLS（一天）／A_QUARTER_OF_AN_HOUR（15分钟） / TEN_MINUTES_MILLS(10分钟) /THREE_MINUTES_MILLIS(3分钟) / FIVE_MINUTES_MILLS（5分钟）
     */
    public static boolean isDeprecatedForTimeSpan(long updateTime, long mills) {
        // The boundary is inclusive: updated exactly 600,000 ms ago with mills = TEN_MINUTES_MILLS
        // gives 600,000 >= 600,000 → true. A future updateTime gives a negative difference and
        // false for any positive span.
        return System.currentTimeMillis() - updateTime >= mills;
    }

    /****
     * 对象是否过期，超过一天
     */
    public static boolean isDeprecated4Day(String updateTime) {
        // Stale after DAY_MILLS, 86,400,000 ms.
        return isDeprecatedForTimeSpan(updateTime, DAY_MILLS);
    }

    /****
     * 对象是否过期，超过10分钟
     */
    public static boolean isDeprecated10Day(final String updateTime) {
        // Compares against TEN_MINUTES_MILLS, 600,000 ms.
        return isDeprecatedForTimeSpan(updateTime, TEN_MINUTES_MILLS);
    }

    /****
     * 对象是否过期，超过15分钟
     */
    public static boolean isDeprecatedQuarter(final String updateTime) {
        // Compares against 900,000 ms.
        return isDeprecatedForTimeSpan(updateTime, A_QUARTER_OF_AN_HOUR);
    }

    /****
     * 对象是否过期，超过5分钟
     */
    public static boolean isDeprecated5Minutes(final String updateTime) {
        // Compares against 300,000 ms.
        return isDeprecatedForTimeSpan(updateTime, FIVE_MINUTES_MILLS);
    }


    /**
     * 数据库中第一条数据的时间是否过期，若超过DAY_MILLS，返回true
     */
    public static boolean isDeprecatedDay(List<? extends CachedModel> models) {
        // Only index 0 is examined, so the list's ordering decides which timestamp counts; an
        // empty list is treated as stale.
        if (!ListUtils.isEmpty(models)) {
            return isDeprecatedForTimeSpan(models.get(0).getUpdateTime(), DAY_MILLS);
        } else {
            return true;
        }
    }

    /**
     * 数据库中第一条数据的时间是否过期，若超过TWO_HOUR_MILLS，返回true
     */
    public static boolean isListDeprecated4News(List<? extends CachedModel> models) {
        if (!ListUtils.isEmpty(models)) {
            // Compares the first element against 7,200,000 ms.
            return isDeprecatedForTimeSpan(models.get(0).getUpdateTime(), TWO_HOUR_MILLS);
        } else {
            return true;
        }
    }

    /**
     * 数据库中第一条数据的时间是否过期，若超过第2个参数的时间，返回true
     *
     * @param mills TEN_MINUTES_MILLS（10分钟）
     *              DAY_MILLS（一天）
     *              A_QUARTER_OF_AN_HOUR（15分钟）
     *              THREE_MINUTES_MILLIS（3分钟）
     *              FIVE_MINUTES_MILLS（5分钟）
     */
    public static boolean isListDeprecated(List<? extends Updatable> models, long mills) {
        // Accepts any Updatable rather than CachedModel, with a caller-chosen span; an empty list
        // is stale.
        if (!ListUtils.isEmpty(models)) {
            return isDeprecatedForTimeSpan(models.get(0).getUpdateTime(), mills);
        } else {
            return true;
        }
    }

    /**
     * 数据库中第一条数据的时间是否过期，若超过3分钟，返回true
     */
    public static boolean isListDeprecatedFor3Minutes(List<? extends CachedModel> models) {
        if (!ListUtils.isEmpty(models)) {
            // Compares the first element against 180,000 ms.
            return isDeprecatedForTimeSpan(models.get(0).getUpdateTime(), THREE_MINUTES_MILLIS);
        } else {
            return true;
        }
    }

    /**
     * 当城市切换时，判断数据库中是否有当前城市的数据
     * 数据库中第一条数据的时间 小于 city change time
     */
    public static boolean isListDeprecatedBecauseCityChanges(List<? extends CachedModel> models) {
        // Stale when the stored "city_change_time" preference is later than the first element's
        // update time. With the default 0 and a non-negative update time, it returns false. An
        // empty list, or any exception such as a non-numeric update time, returns true.
        try {
            if (!ListUtils.isEmpty(models)) {
                Long updateTime = Long.valueOf(models.get(0).getUpdateTime());
                long cityChangedTime = AutoEasyPrefs.getDefaultInstance().getLong("city_change_time", 0L);
                return cityChangedTime > updateTime;
            } else {
                return true;
            }
        } catch (Exception e) {
            return true;
        }
    }


    /**
     * 数据库中第一条数据的时间是否过期，若超过5分钟，返回true
     */
    public static boolean isListDeprecatedFor5Min(List<? extends CachedModel> models) {
        if (!ListUtils.isEmpty(models)) {
            // Compares the first element against 300,000 ms.
            return isDeprecatedForTimeSpan(models.get(0).getUpdateTime(), FIVE_MINUTES_MILLS);
        } else {
            return true;
        }
    }

    /**
     * 数据库中第一条数据的时间是否过期，若超过10分钟，返回true
     */
    public static boolean isListDeprecatedFor10Min(List<? extends CachedModel> models) {
        if (!ListUtils.isEmpty(models)) {
            // Compares the first element against 600,000 ms.
            return isDeprecatedForTimeSpan(models.get(0).getUpdateTime(), TEN_MINUTES_MILLS);
        } else {
            return true;
        }
    }

    /**
     * 数据库中第一条数据的时间是否过期，若超过半小时，返回true
     */
    public static boolean isListDeprecatedForHalfOneHour(List<? extends CachedModel> models) {
        if (!ListUtils.isEmpty(models)) {
            // Compares the first element against 1,800,000 ms.
            return isDeprecatedForTimeSpan(models.get(0).getUpdateTime(), HALF_AN_HOUR);
        } else {
            return true;
        }
    }

    /**
     * 数据库中第一条数据的时间是否过期，若超过DAY_MILLS，返回true
     */
    public static boolean isListDeprecated4Day(List<? extends CachedModel> models) {
        if (!ListUtils.isEmpty(models)) {
            // Delegates the first element to isDeprecated4Day, the one-day check.
            return isDeprecated4Day(models.get(0).getUpdateTime());
        } else {
            return true;
        }
    }

    /**
     * 数据库中 对象的时间是否过期，若超过 DAY_MILLS ，返回true
     */
    public static boolean isObjectDeprecated4Day(CachedModel model) {
        // A null model throws NullPointerException at getUpdateTime.
        return isDeprecated4Day(model.getUpdateTime());
    }

    // 获取现在的时间
    public static String getDate() {
        // Current local time as yyyy-MM-dd HH:mm:ss, using a fresh formatter.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date());
    }

    // 将时间格式化到小时
    public static String getListviewHeaderDate(String dataStr) {
        // Input must be yyyy-MM-dd HH:mm:ss after trimming. Under 60 s (including future times,
        // where the difference is negative) gives 刚刚, under 60 minutes N分钟前, under 24 hours N小时前;
        // older values keep the input minus its seconds.
        String dateNow = "";
        try {
            dateNow = dataStr.trim();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long currentTime = sdf.parse(dateNow).getTime();
            currentTime = System.currentTimeMillis() - currentTime;
            Date date = new Date();

            long toDayTime = getToday();
            long yesterToDayTime = getYesterToday(date);

            if (currentTime / 1000 < 60) {
                dateNow = "刚刚";
            } else if (currentTime / 1000 / 60 < 60) {
                dateNow = currentTime / 1000 / 60 + "分钟前";
            } else if (currentTime / 1000 / 60 / 60 < 24) {
                dateNow = currentTime / 1000 / 60 / 60 + "小时前";
            } else {
                // Dropping the last three characters removes ":ss", leaving yyyy-MM-dd HH:mm.
                dateNow = dateNow.substring(0, dateNow.length() - 3);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            dateNow = "";
        }
        return dateNow;
    }

    /**
     * 返回相对时间的文字描述
     */
    public static String getCommitTimeTextContent(String dataStr) {
        // Same ladder as getListviewHeaderDate, extended with days under 30 and 30-day months
        // under 12. Elapsed 45 days: 45 is not under 30, 45 / 30 = 1 → "1月前".
        String dateNow = "";
        try {
            dateNow = dataStr.trim();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long currentTime = sdf.parse(dateNow).getTime();
            currentTime = System.currentTimeMillis() - currentTime;
            Date date = new Date();

            long toDayTime = getToday();
            long yesterToDayTime = getYesterToday(date);

            if (currentTime / 1000 < 60) {
                dateNow = "刚刚";
            } else if (currentTime / 1000 / 60 < 60) {
                dateNow = currentTime / 1000 / 60 + "分钟前";
            } else if (currentTime / 1000 / 60 / 60 < 24) {
                dateNow = currentTime / 1000 / 60 / 60 + "小时前";
            } else if (currentTime / 1000 / 60 / 60 / 24 < 30) {
                dateNow = currentTime / 1000 / 60 / 60 / 24 + "天前";
            } else if (currentTime / 1000 / 60 / 60 / 24 / 30 < 12) {
                dateNow = currentTime / 1000 / 60 / 60 / 24 / 30 + "月前";
            } else {
                // A year or more old: keep the text before the first space, the yyyy-MM-dd part.
                String[] result = dateNow.split(" ");
                if (result != null && result.length >= 1) {
                    dateNow = result[0];
                }

            }
        } catch (ParseException e) {
            e.printStackTrace();
            dateNow = "";
        }
        return dateNow;
    }


    /**
     * 测试中
     */
    public static void test() {
        // Logs month indexes 0–11 with days 1–31 of a fixed year; the default lenient Calendar
        // rolls a day past a month's end into the next month, and seconds stay at whatever the
        // current time held.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 12; i++) {
            for (int j = 1; j <= 31; j++) {
                calendar.set(2014, i, j, 0, 0);
                YLog.info(TAG, sdf.format(calendar.getTime()) + "   ");
            }
        }
    }

    /**
     * 获取日期的毫秒
     */
    public static long getDateMills(String time) {
        // Empty input returns -1. Only the 19- and 16-character forms get a pattern; any other
        // length leaves format null, the parse throws, and -1 is returned.
        if (StringUtils.isEmpty(time)) {
            return -1;
        }
        time = time.replaceAll("  +", " ").replaceAll("\u00A0", " ");
        SimpleDateFormat format = null;
        if (time.length() == "yyyy-MM-dd HH:mm:ss".length()) {
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        }
        if (time.length() == "yyyy-MM-dd HH:mm".length()) {
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        }
        long mills = -1;
        try {
            Date date = format.parse(time);
            mills = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mills;
    }

    /**
     * 格式化时间 MM-DD HH-MM
     */
    public static String formatMM_DD_HH_MM(long timeMills) {
        // Hour and minute are also separated by '-', giving MM-dd HH-mm in the default time zone;
        // any Throwable yields null.
        try {
            Date date =new Date(timeMills);
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH-mm");
            return sdf.format(date);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 格式化时间 MM-DD
     */
    public static String formatMM_DD(long timeMills) {
        // Month and day only, in the default time zone; any Throwable yields null.
        try {
            Date date =new Date(timeMills);
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
            return sdf.format(date);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 格式化时间 HH:mm
     */
    public static String formatHH_mm(long timeMills) {
        // Twenty-four-hour HH:mm of the instant in the default time zone; an exception yields
        // null.
        try {
            Date date =new Date(timeMills);
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            return sdf.format(new Date(timeMills));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // 根据时间戳返回 yyyy-MM-dd HH:mm:ss
    public static String formatHH_mm_ss(long timeMills) {
        // Uses the shared full-pattern sdf, so the output includes the date as well: yyyy-MM-dd
        // HH:mm:ss.
        try {
            return sdf.format(new Date(timeMills));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 格式化促销的时间数据yyyy-MM-dd hh:mm:ss
     *
     * @param hasTime 是否包含时间yyyy-MM-dd hh:mm
     */
    public static String formatPromotionsDate(String time, boolean hasTime) {
        // Parses with the shared full-pattern sdf, then outputs yyyy-MM-dd HH:mm when hasTime is
        // set, else yyyy-MM-dd. Empty input gives "". On parse failure the caller gets the
        // argument as passed, before whitespace cleanup.
        String regEx = time;
        if (StringUtils.isEmpty(time)) {
            regEx = "";
        } else {
            time = time.replaceAll("  +", " ").replaceAll("\u00A0", " ");
            try {
                Date date = sdf.parse(time);
                if (hasTime) {
                    regEx = sdfResult.format(date);
                } else {
                    regEx = sdfResultSimple.format(date);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return regEx;
    }

    /**
     * 获取 时间戳startDays 与时间戳finaleDays 相差多少天
     */
    public static int getDays(long startDays, long finaleDays) {
        // Absolute difference floored to whole days, so argument order doesn't matter: 36 hours
        // apart → 129,600,000 / 86,400,000 = 1.
        int days = -1;
        long distanceDays = startDays - finaleDays;
        try {
            days = (int) (Math.abs(distanceDays) / DAY_MILLS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return days;
    }

    /**
     * 将服务器给的数据yyyyMMddHHmmss转换为yyyy-MM-dd HH:mm日期格式
     *
     * @throws ParseException
     */
    public static String transformServerToResult(String data) throws ParseException {
        // Compact yyyyMMddHHmmss in, yyyy-MM-dd HH:mm out; a malformed string propagates
        // ParseException to the caller.
        return sdfResult.format(sdfServer.parse(data));
    }

    /**
     * 转化为到店时间 例如1411891600000
     */
    public static String getFormattedDateForArriveShop(String time) {

        // time is epoch milliseconds as text; empty input or any exception, such as a non-numeric
        // value, leaves "".
        String formattedDate = "";

        if (!TextUtils.isEmpty(time)) {
            try {
                java.util.Date date = new java.util.Date(System.currentTimeMillis());
                ;
                java.util.Date arriveTime = new java.util.Date(Long.parseLong(time));

                // Hours until arrival as a double: 30 hours ahead → 30.0, which lies in [0, 168)
                // and takes the pattern with the trailing 'a' am/pm marker.
                double diff = (arriveTime.getTime() - date.getTime()) * 1.0 / 3600000;

                // Past arrivals, or ones 168 hours (7 days) or more ahead, get the plain
                // yyyy.MM.dd form.
                if (diff < 0 || diff >= 24 * 7) {
                    formattedDate = new SimpleDateFormat("yyyy.MM.dd").format(arriveTime);
                } else {
                    formattedDate = new SimpleDateFormat("yyyy.MM.dda").format(arriveTime);
                }
            } catch (Exception e) {

            }

        }

        return formattedDate;
    }

    /**
     * 根据timeMillis 使用template进行设置
     *
     * @param timeMillis time
     * @param template   template
     */
    public static String getTime(long timeMillis, String template) {
        // Fresh formatter in the default locale and time zone for any caller-supplied pattern.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(template);
        return simpleDateFormat.format(new Date(timeMillis));
    }

    /**
     * Chat label relative to now: within the same month, day difference 0 gives HH:mm, 1 gives 昨天,
     * 2–6 the weekday name, and anything else MM-dd; another month in the same year gives MM-dd,
     * another year yyyy-MM-dd.
     */
    public static String getChatTime(long timeMillis) {
        String result = "";
        Calendar today = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        boolean isSameYear = today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR);
        if (isSameYear) {
            if (today.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)) {
                // Plain day-of-month subtraction, so it only works inside one month, which the
                // outer checks guarantee.
                switch (today.get(Calendar.DAY_OF_MONTH) - calendar.get(Calendar.DAY_OF_MONTH)) {
                    case 0:
                        result = getTime(timeMillis, "HH:mm");
                        break;
                    case 1:
                        result = "昨天";
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday), so subtracting one indexes
                        // dayNames 0–6.
                        result = dayNames[calendar.get(Calendar.DAY_OF_WEEK) - 1];//周三
                        break;
                    // Also catches negative differences, meaning later days of the current month,
                    // and gaps of 7 or more days.
                    default:
                        result = getTime(timeMillis, "MM-dd");//29
                        break;
                }
            } else {
                // A different month gives MM-dd even when the time is only one day earlier, such
                // as the last day of the previous month.
                result = getTime(timeMillis, "MM-dd");//29
            }
        } else {
            result = getTime(timeMillis, "yyyy-MM-dd");//2014-02-22
        }
        return result;
    }

    /**
     * Formats with the default locale and a per-call formatter.
     */
    public static String formatTemplate(Date date, String template) {
        SimpleDateFormat format = new SimpleDateFormat(template, Locale.getDefault());
        return format.format(date);
    }

    /**
     * Parses with the default locale; a ParseException reaches the caller.
     */
    public static Date parserTemplate(String date, String template) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(template, Locale.getDefault());
        return format.parse(date);
    }

    /**
     * Parses with inputTemplate and reformats with outputTemplate; a ParseException is logged and
     * null is returned.
     */
    public static String convert(String inputTemplate, String date, String outputTemplate) {
        String result = null;
        try {
            Date date1 = parserTemplate(date, inputTemplate);
            result = formatTemplate(date1, outputTemplate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取今天是几号
     */
    public static int getTodayDate() {
        // Current day of month, 1–31; -1 only if the Calendar call throws.
        int result = -1;
        try {
            result = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    //获取日期时间,"yyyy-MM-dd HH:mm:ss"中的秒去掉
    public static String getDateTimeWithoutS(String time) {
        // Only 19-character input is parsed with the shared sdf and cut to minute precision; empty
        // gives "", other lengths and parse failures return the input.
        String regEx = time;
        try {
            if (TextUtils.isEmpty(time)) {
                regEx = "";
            } else if (time.length() == "yyyy-MM-dd HH:mm:ss".length()) {
                Date date = sdf.parse(time);
                regEx = sdfResult.format(date);
            } else {
                regEx = time;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return regEx;
    }

    /**
     * return the day of month
     */
    public static int getDayOfMonth(Date date) {
        // A null date falls back to the current time, as in the three methods that follow.
        Calendar calendar = Calendar.getInstance();
        if (null != date) {
            calendar.setTime(date);
        }
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * return string of year and month
     */
    public static String getCurrentDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (null != date) {
            calendar.setTime(date);
        }
        // Calendar.MONTH is zero-based, hence the +1 before the 月 suffix.
        return calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月";
    }

    /**
     * return day number of one month
     */
    public static int getDaysInMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (null != date) {
            calendar.setTime(date);
        }
        // Moving to day 1 and then rolling DATE by -1 wraps within the same month to its last day,
        // so a 30-day month returns 30 and the month itself never changes.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.roll(Calendar.DATE, -1);
        return calendar.get(Calendar.DATE);
    }

    public static int getFirstDayOfWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (null != date) {
            calendar.setTime(date);
        }
        // Weekday of the month's first day as a Calendar constant, 1 = SUNDAY through 7 =
        // SATURDAY.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public static String getUnixTimestamp() {
        // Whole seconds since the epoch as text, with the millisecond remainder dropped.
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    //获取视频的显示时间
    public static String getVideoTime(int time) {
        //60秒以内
        String showTime = "";
        // time is in seconds. Under a minute gives "00:SS"; otherwise minutes are zero-padded to
        // two digits but not capped, so 3725 s → 62 min 5 s → "62:05".
        if (time < 60) {
            if (time < 10) {
                showTime = "00" + ":" + "0" + time;
            } else {
                showTime = "00" + ":" + time;
            }
            //60秒以上
        } else {
            int second = time % 60;
            int min = time / 60;
            if (min < 10) {
                showTime = "0" + min;
            } else {
                showTime = min + "";
            }
            if (second < 10) {
                showTime = showTime + ":0" + second;
            } else {
                showTime = showTime + ":" + second;
            }
        }
        return showTime;
    }

    /**
     * String转化为Date
     */
    public static Date StrToDate(String date) {
        // Parses yyyy-MM-dd in the default time zone; returns null when parsing fails.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date ctime = null;
        try {
            ctime = formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ctime;
    }

    /**
     * Date转换成String
     */
    public static String DateToStr(Date date) {
        // Formats only the date part, yyyy-MM-dd, in the default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }
}
