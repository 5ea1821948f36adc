/*
 * Converts between epoch milliseconds, Date objects and date strings in several fixed patterns,
 * builds short relative labels in Chinese for display, and decides whether cached data is stale.
 * Several parsing helpers clean the input and then choose a SimpleDateFormat by the exact length
 * of the text: 19 characters for date-time, 16 for date-minute and 10 for date only. They then
 * hand the parsed Date to one of the label builders. The label builders compare the date with the
 * current Calendar, using a millisecond delta for recent times and a gap between day starts for
 * today and yesterday. Expiry checks read an item's update time as a millisecond string and
 * compare its age with the duration constants. A few SimpleDateFormat instances are shared
 * statics, while many methods build a new formatter on each call.
 */
package com.ralvadex.carmodel.utils;

import android.text.TextUtils;

import com.ralvadex.carmodel.CarModelHost;
import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.dao.model.CachedModel;
import com.ralvadex.libcommon.dao.model.Updatable;
import com.ralvadex.libcommon.tools.AutoEasyPrefs;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.ListUtils;
import com.drarono.library.ylog.YLog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * 时间辅助类
 */
public class DateUtils {

    /**
     * Log tag used by the month-day logging loop; other log calls in this class use their own
     * literal tag.
     */
    private static final String TAG = DateUtils.class.getSimpleName();

    public static final String TIME_PATTERN = "HH:mm:ss";

    /**
     * Its 19-character length matters: several parsers choose this formatter by comparing the
     * input's length with it.
     */
    private final static String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_PATTERN = "yyyy-MM-dd";
    /**
     * Each duration constant is built from the one before in long arithmetic, so THIRTY_DAYS_MS
     * (2,592,000,000) does not overflow as an int product of the same numbers would.
     */
    public final static long SECOND_MS = 1000;
    public final static long MINUTE_MS = 60 * SECOND_MS;
    public final static long TWO_MINUTES_MS = 2 * MINUTE_MS;
    public final static long THREE_MINUTES_MS = 3 * MINUTE_MS;
    public final static long FIVE_MINUTES_MS = 5 * MINUTE_MS;
    public final static long TEN_MINUTES_MS = 10 * MINUTE_MS;
    public final static long FIFTEEN_MINUTES_MS = 15 * MINUTE_MS;
    public final static long HALF_HOUR_MS = 30 * MINUTE_MS;
    public final static long HOUR_MS = 60 * MINUTE_MS;
    public final static long TWO_HOURS_MS = 2 * HOUR_MS;
    public final static long DAY_MS = 24 * HOUR_MS;
    public final static long THIRTY_DAYS_MS = 30 * DAY_MS;
    public final static long WEEK_MS = 7 * DAY_MS;

    /**
     * The shared formatter is built on the first call and reused afterwards, in the default locale
     * and time zone.
     */
    public static String formatDateTime(long timeInMills) {
        if (null == sharedFormat) {
            sharedFormat = new SimpleDateFormat(DATE_TIME_PATTERN);
        }
        return sharedFormat.format(timeInMills);
    }

    /**
     * Null until formatDateTime first runs and creates it.
     */
    private static SimpleDateFormat sharedFormat = null;

    /**
     * Builds a new formatter for each call, so any SimpleDateFormat pattern can be passed; an
     * invalid pattern throws IllegalArgumentException.
     */
    public static String formatMillis(long timeInMills, String pattern) {
        return new SimpleDateFormat(pattern).format(timeInMills);
    }

    /**
     * Collapses runs of two or more spaces, and each non-breaking space, into single spaces, then
     * picks a parser by the cleaned length and returns friendlyDayLabel of the result ("今天 ", "昨天
     * " or year-month-day). If the length matches none of the three patterns, no formatter is
     * chosen, the exception is caught, and the cleaned text is returned. Null input gives an empty
     * string.
     */
    public static String normalizeDate(String text) {
        if (text == null) return "";
        String temp = text.replaceAll("  +", " ").replaceAll("\u00a0", " ");
        int length = temp.length();
        SimpleDateFormat simpleDateFormat = null;
        if (length == DATE_TIME_PATTERN.length()) {
            simpleDateFormat = new SimpleDateFormat(DATE_TIME_PATTERN);
        } else if (length == DATE_MINUTE_PATTERN.length()) {
            simpleDateFormat = new SimpleDateFormat(DATE_MINUTE_PATTERN);

        } else if (length == DATE_PATTERN.length()) {
            simpleDateFormat = new SimpleDateFormat(DATE_PATTERN);

        }
        try {
            Date date = simpleDateFormat.parse(temp);
            if (date != null) {
                temp = friendlyDayLabel(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return temp;
    }

    /**
     * Uses the formatter's own Calendar, so the arithmetic and the output share one time zone;
     * negative days move backward. The yyyy/MM/dd output is the form weekdayOf expects.
     */
    public static String dateAfterDays(int days) {
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        Calendar calendar = simpleDateFormat.getCalendar();
        Date fromDate = new Date();
        calendar.setTime(fromDate);
        calendar.add(Calendar.DATE, days);
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * 根据日期的字符串返回对应为星期几
     *
     * @param dateStr yyyy/MM/dd 格式的日期
     * @return
     */
    public static String weekdayOf(String dateStr) {
        // Blank input returns an empty string before any parsing. Otherwise the text is parsed
        // from position 0 and rendered with EEEE, the full weekday name in the default locale.
        if(CommonUtils.isBlank(dateStr)){
            return "";
        }
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = simpleDateFormat.parse(dateStr, pos);
        Calendar calendar = simpleDateFormat.getCalendar();
        calendar.setTime(strtodate);
        return new SimpleDateFormat("EEEE").format(calendar.getTime());
    }

    /**
     * 解析yyyy/MM/dd HH:mm格式的字符串
     *
     * @param input
     * @return
     */
    public static long parseMinuteMillis(String input) {
        // Returns the epoch milliseconds of a yyyy/MM/dd HH:mm string, or 0 when parsing throws
        // ParseException.
        DateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        try {
            Date date = format.parse(input);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0l;
    }

    public static String toDateOnly(String dateStr) {
        String temp;
        try {
            // Null or empty input gives an empty string, and a 10-character string is taken to be
            // yyyy-MM-dd already and returned as is. Anything else is parsed as a date-time and
            // cut back to yyyy-MM-dd. Any exception also gives an empty string.
            if (TextUtils.isEmpty(dateStr)) {
                temp = "";
            } else {
                if (dateStr.length() == 10) {
                    temp = dateStr;
                } else {
                    Date date = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").parse(dateStr);
                    temp = new SimpleDateFormat("yyyy-MM-dd").format(date);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            temp = "";
        }
        return temp;
    }

    /**
     * Drops the seconds from a yyyy-MM-dd HH:mm:ss string, so a time of 08:30:15 becomes 08:30.
     * Text that fails to parse comes back with only its repeated spaces collapsed.
     */
    public static String formatAsMinute(String text) {
        if (text == null) return "";
        String temp = text.replaceAll("  +", " ");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date dt = formatter.parse(temp);
            temp = simpleDateFormat.format(dt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return temp;
    }

    /**
     * Chooses a label in this order. A future time or one under a minute old gives "刚刚". Under an
     * hour gives minutes: a 90-second delta yields "1分钟前". Under 12 hours gives whole hours. After
     * that, the same calendar day gives "今天 HH:mm", a day-start gap of 24 gives "昨天 HH:mm" and a
     * gap of 48 gives "前天 HH:mm". Older dates in the same year give "M月d日HH:mm", and another year
     * gives "y/M/d". If no branch applies, the result stays null.
     */
    public static String friendlyTime(Date date) {
        Calendar nowCalendar = Calendar.getInstance();
        int nh = nowCalendar.get(Calendar.HOUR_OF_DAY);
        int nd = nowCalendar.get(Calendar.DAY_OF_MONTH);
        int nm = nowCalendar.get(Calendar.MONTH) + 1;
        int ny = nowCalendar.get(Calendar.YEAR);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int h = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        int d = calendar.get(Calendar.DAY_OF_MONTH);
        int m = calendar.get(Calendar.MONTH) + 1;
        int y = calendar.get(Calendar.YEAR);
        long delta = nowCalendar.getTime().getTime() - date.getTime();
        // Hours since the epoch minus the hour of day gives the hour index of each day's start, so
        // dHour is the gap between the two day starts. Example: now at 10:00 and the date at 22:00
        // the previous day is a 12-hour delta, so 12 - 10 + 22 = 24, which is yesterday.
        long dHour = nowCalendar.getTime().getTime() / (1000 * 60 * 60) - nh - (date.getTime() / (1000 * 60 * 60) - h);
        String result = null;
        if (delta < 0 || delta / 1000 < 60) {
            result = "刚刚";
        } else if (delta / (1000 * 60) < 60) {  //小于一个小时分钟显示
            result = delta / (1000 * 60) + "分钟前";
        } else if (delta / (1000 * 60 * 60) < 12) {    //12小时内小时显示
            result = delta / (1000 * 60 * 60) + "小时前";
        } else if (delta / (1000 * 60 * 60) >= 12 && ny == y && nm == m && nd == d) {         //当天显示
            result = "今天 " + twoDigits(h) + ":" + twoDigits(min);
        } else if (dHour == 24) {       //昨天显示
            result = "昨天 " + twoDigits(h) + ":" + twoDigits(min);
        } else if (dHour == 48) {       //前天显示
            result = "前天 " + twoDigits(h) + ":" + twoDigits(min);
        } else if (ny == y && dHour > 48) {  //同年显示
            result = m + "月" + d + "日" + twoDigits(h) + ":" + twoDigits(min);
        } else if (ny != y) {      //不同年显示
            result = y + "/" + m + "/" + d;
        }
        return result;
    }

    /**
     * Same result as twoDigits: a value below 10 gets one leading zero, so 7 becomes "07" and 12
     * stays "12".
     */
    private static String padTwoDigit(int num) {
        return num < 10 ? "0" + num : num + "";
    }

    private static String twoDigits(int num) {
        return new StringBuilder().append(num < 10 ? "0" : "").append(num).toString();
    }

    /**
     * Like normalizeDate, but slashes are also turned into dashes so yyyy/MM/dd forms are
     * accepted, and the result is labelled by friendlyDate. Null input returns null. An unmatched
     * length or a parse error returns an empty string.
     */
    public static String normalizeToDate(String text) {
        if (text == null) return null;
        String temp = text.replaceAll("  +", " ").replaceAll("\u00a0", " ").replaceAll("/", "-");
        int length = temp.length();
        SimpleDateFormat simpleDateFormat = null;
        if (length == DATE_TIME_PATTERN.length()) {
            YLog.verbose("carhub", "" + temp);
            simpleDateFormat = new SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault());
        }
        if (length == DATE_MINUTE_PATTERN.length()) {
            simpleDateFormat = new SimpleDateFormat(DATE_MINUTE_PATTERN, Locale.getDefault());

        }
        if (length == DATE_PATTERN.length()) {
            simpleDateFormat = new SimpleDateFormat(DATE_PATTERN, Locale.getDefault());

        }
        try {
            Date date = simpleDateFormat.parse(temp);
            temp = friendlyDate(date);

        } catch (Exception e) {
            e.printStackTrace();
            temp = "";
            return temp;
        }
        return temp;
    }

    /**
     * 解析yyyyMMddHHmmss格式的字符串并转为友好时间
     */
    public static String compactToFriendlyDate(String text) {
        // Parses the 14-digit compact pattern with a new formatter each time. Any failure,
        // including null input, returns an empty string.
        String result;
        try {
            Date date = new SimpleDateFormat(COMPACT_DATE_TIME_PATTERN, Locale.getDefault()).parse(text);
            result = friendlyDate(date);
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    /**
     * 格式化为月、日补零的yyyy-MM-dd
     */
    public static String toPaddedDate(String text) {
        // Picks a parser by the cleaned length as normalizeDate does. It then rebuilds the date
        // from Calendar fields, so month and day always have two digits and any time part is
        // dropped. An unmatched length or a parse error returns an empty string.
        String temp = text.replaceAll("  +", " ").replaceAll("\u00a0", " ");
        int length = temp.length();
        SimpleDateFormat simpleDateFormat = null;
        if (length == DATE_TIME_PATTERN.length()) {
            simpleDateFormat = new SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault());
        }
        if (length == DATE_MINUTE_PATTERN.length()) {
            simpleDateFormat = new SimpleDateFormat(DATE_MINUTE_PATTERN, Locale.getDefault());
        }
        if (length == DATE_PATTERN.length()) {
            simpleDateFormat = new SimpleDateFormat(DATE_PATTERN, Locale.getDefault());
        }
        String result;
        try {
            Date date = simpleDateFormat.parse(temp);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int d = calendar.get(Calendar.DAY_OF_MONTH);
            int m = calendar.get(Calendar.MONTH) + 1;
            result = calendar.get(Calendar.YEAR) + "-" + twoDigits(m) + "-" + twoDigits(d);
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    /**
     * 判断yyyy-MM-dd格式的日期是否为今天
     */
    public static boolean isToday(String dateStr) {
        // Formats the current date as yyyy-MM-dd and compares the strings exactly, so only that
        // form can match; unpadded months, slashes or an added time part give false.
        boolean result;
        try {
            Date now = new Date();
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(now);
            Date day = calendar.getTime();
            result = TextUtils.equals(dateStr, new SimpleDateFormat(DATE_PATTERN).format(day));
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * 判断yyyy-MM-dd格式的日期是否为昨天
     */
    public static boolean isYesterday(String dateStr) {
        // Subtracting one DATE field, rather than 24 hours, stays on the previous calendar day
        // across month and year boundaries. The comparison is the same exact string match as in
        // isToday.
        boolean result;
        try {
            Date now = new Date();
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(now);
            calendar.add(Calendar.DATE, -1);
            Date day = calendar.getTime();
            result = TextUtils.equals(dateStr, new SimpleDateFormat(DATE_PATTERN).format(day));
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * Uses only the millisecond delta and the year. Under a second, or a future time, gives "刚刚".
     * After that come seconds, minutes and, under 24 hours, whole hours: a delta of 3,700,000 ms
     * is 61 minutes, so the label is "1小时前". Older dates show MM-dd in the current year and
     * yyyy-MM-dd otherwise.
     */
    public static String friendlyDate(Date date) {
        Calendar nowCalendar = Calendar.getInstance();
        int ny = nowCalendar.get(Calendar.YEAR);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int d = calendar.get(Calendar.DAY_OF_MONTH);
        int m = calendar.get(Calendar.MONTH) + 1;
        int y = calendar.get(Calendar.YEAR);
        long delta = nowCalendar.getTime().getTime() - date.getTime();
        String result = null;
        YLog.verbose("carhub", "" + delta);
        if (delta < 0 || delta / 1000 < 1) {
            result = "刚刚";
        } else if (delta / 1000 < 60) {
            result = delta / 1000 + "秒前";
        } else if (delta / (1000 * 60) < 60) {
            result = delta / (1000 * 60) + "分钟前";
        } else if (delta / (1000 * 60 * 60) < 24) {
            result = delta / (1000 * 60 * 60) + "小时前";
        } else if (ny == y) {
            result = twoDigits(m) + "-" + twoDigits(d);
        } else if (ny != y) {
            result = y + "-" + twoDigits(m) + "-" + twoDigits(d);
        }
        return result;
    }

    /**
     * 今天、昨天显示为"今天 HH:mm"、"昨天 HH:mm"，其余显示为yyyy-MM-dd
     */
    public static String friendlyDateTime(Date date) {
        // Uses the same day-start gap as friendlyTime. The same calendar day with a gap under 24
        // gives "今天 HH:mm", and a gap from 24 up to 47 gives "昨天 HH:mm". Everything else,
        // including future days, falls through to yyyy-MM-dd.
        Calendar nowCalendar = Calendar.getInstance();
        int nh = nowCalendar.get(Calendar.HOUR_OF_DAY);
        int nd = nowCalendar.get(Calendar.DAY_OF_MONTH);
        int nm = nowCalendar.get(Calendar.MONTH) + 1;
        int ny = nowCalendar.get(Calendar.YEAR);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int h = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        int d = calendar.get(Calendar.DAY_OF_MONTH);
        int m = calendar.get(Calendar.MONTH) + 1;
        int y = calendar.get(Calendar.YEAR);
        long delta = nowCalendar.getTime().getTime() - date.getTime();
        long dHour = nowCalendar.getTime().getTime() / (1000 * 60 * 60) - nh - (date.getTime() / (1000 * 60 * 60) - h);
        if (dHour < 24 && ny == y && nm == m && nd == d) {
            return "今天 " + padTwoDigit(h) + ":" + padTwoDigit(min);
        }
        if (dHour >= 24 && dHour < 48) {
            return "昨天 " + padTwoDigit(h) + ":" + padTwoDigit(min);
        }
        return y + "-" + padTwoDigit(m) + "-" + padTwoDigit(d);
    }

    /**
     * 今天、昨天显示为"今天 "、"昨天 "，其余显示为年-月-日
     */
    public static String friendlyDayLabel(Date date) {
        // Makes the same decision as friendlyDateTime but without the time. Both labels keep their
        // trailing space. The fallback year-month-day is not zero-padded, so month 3, day 7 is
        // written as -3-7 after the year.
        Calendar nowCalendar = Calendar.getInstance();
        int nh = nowCalendar.get(Calendar.HOUR_OF_DAY);
        int nd = nowCalendar.get(Calendar.DAY_OF_MONTH);
        int nm = nowCalendar.get(Calendar.MONTH) + 1;
        int ny = nowCalendar.get(Calendar.YEAR);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int h = calendar.get(Calendar.HOUR_OF_DAY);
        int d = calendar.get(Calendar.DAY_OF_MONTH);
        int m = calendar.get(Calendar.MONTH) + 1;
        int y = calendar.get(Calendar.YEAR);
        long delta = nowCalendar.getTime().getTime() - date.getTime();
        long dHour = nowCalendar.getTime().getTime() / (1000 * 60 * 60) - nh - (date.getTime() / (1000 * 60 * 60) - h);
        if (dHour < 24 && ny == y && nm == m && nd == d) {
            return "今天 ";
        }
        if (dHour >= 24 && dHour < 48) {
            return "昨天 ";
        }
        return y + "-" + m + "-" + d;
    }

    /**
     * 格式化2012/09/02 为2012-09-02
     */
    public static String normalizeSlashDate(String text) {
        // Null or empty input is returned as is, and so is text with fewer than three
        // slash-separated parts. A month or day whose value is below 10 gets a zero prefixed to
        // its text, so a month part "9" becomes "09". A non-numeric part throws
        // NumberFormatException to the caller, and any part after the third is dropped.
        if (text == null || text.equals(""))
            return text;
        String[] arrayStr = text.split("/");
        if (arrayStr != null && arrayStr.length > 2) {
            String month = arrayStr[1];
            String day = arrayStr[2];
            int imonth = Integer.parseInt(month);
            int iday = Integer.parseInt(day);
            if (imonth < 10) {
                month = "0" + month;
            }
            if (iday < 10) {
                day = "0" + day;
            }
            text = arrayStr[0] + "-" + month + "-" + day;
        }
        return text;
    }

    /**
     * Sets the current date's hour, minute and second to zero in the default time zone and returns
     * that instant in epoch milliseconds.
     */
    public static long todayStartMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), 0, 0, 0);
        return calendar.getTimeInMillis();
    }

    public static String currentMonthText() {
        return "" + Calendar.getInstance().get(Calendar.MONTH);
    }

    /**
     * Computes today's start from the current time and subtracts 24 * 3600 * 1000, which is
     * 86,400,000 and fits in an int.
     */
    private static long startOfYesterday(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), 0, 0, 0);
        return calendar.getTimeInMillis() - 24 * 3600 * 1000;
    }

    /**
     * Returns the first item's raw update-time string, or "0" when ListUtils reports the list
     * empty.
     */
    public static String lastUpdateTimeText(List<? extends CachedModel> items) {
        if (ListUtils.isEmpty(items)) {
            return "0";
        }
        return items.get(0).getUpdateTime();
    }

    /**
     * 将时间数字格式化为通用显示文本
     */
    public static String formatLastUpdate(String mills) {
        // Falls back to "无" when the text is empty or not a number; otherwise the millisecond
        // value is labelled by friendlyTime. Either way, the label fills the single argument of a
        // string resource, which needs CarModelHost.getInstance() to supply an application.
        String result = "无";
        if (!TextUtils.isEmpty(mills)) {
            try {
                long time = Long.parseLong(mills);
                result = friendlyTime(new Date(time));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

        }
        return CarModelHost.getInstance().getApplication().getString(R.string.carmodel_s_base_xlistview_header_last_time_param, result);
    }

    /**
     * Same as formatLastUpdate for a numeric value, with no fallback text.
     */
    public static String formatLastUpdateMillis(long mills) {
        String result = "";
        result = friendlyTime(new Date(mills));
        return CarModelHost.getInstance().getApplication().getString(R.string.carmodel_s_base_xlistview_header_last_time_param, result);
    }

    /**
     * An empty list returns a bare "无" without the string-resource wrapper that formatLastUpdate
     * puts around its own fallback.
     */
    public static String lastUpdateLabel(List<? extends Updatable> items) {
        if (ListUtils.isEmpty(items)) {
            return "无";
        }
        return formatLastUpdate(items.get(0).getUpdateTime());
    }

    /**
     * Treats null, empty or non-numeric text as expired; a valid number is passed to isExpired.
     */
    private static boolean isStringExpired(String mills, long timeSpan) {
        boolean result = true;
        if (!TextUtils.isEmpty(mills)) {
            try {
                Long time = Long.valueOf(mills);
                result = isExpired(time, timeSpan);
            } catch (NumberFormatException ignored) {
                result = true;
            }
        }
        return result;
    }

    /**
     * An entry expires once its age reaches the span exactly. With TEN_MINUTES_MS (600,000), an
     * entry cached 600,000 ms ago is expired and one cached 599,999 ms ago is not. A timestamp in
     * the future gives a negative age and counts as fresh.
     */
    public static boolean isExpired(long lastCacheTime, long timeSpan) {
        long now = System.currentTimeMillis();
        long interval = now - lastCacheTime;
        return interval >= timeSpan;
    }

    /**
     * 缓存时间大于一天就算失效了
     */
    public static boolean isDayExpired(String timeStr) {
        return isStringExpired(timeStr, DAY_MS);
    }

    /**
     * These single-value checks differ only in the span they pass to isStringExpired.
     */
    public static boolean isTenMinuteExpired(String timeStr) {
        return isStringExpired(timeStr, TEN_MINUTES_MS);
    }

    public static boolean isFifteenMinuteExpired(String timeStr) {
        return isStringExpired(timeStr, FIFTEEN_MINUTES_MS);
    }

    public static boolean isFiveMinuteExpired(String timeStr) {
        return isStringExpired(timeStr, FIVE_MINUTES_MS);
    }

    /**
     * Only the first item's update time decides freshness for the whole list, and an empty list
     * counts as expired. The other fixed-span list checks follow the same rule with different
     * spans.
     */
    public static boolean isDayListExpired(List<? extends CachedModel> items) {
        if (!ListUtils.isEmpty(items)) {
            CachedModel item = items.get(0);
            return isStringExpired(item.getUpdateTime(), DateUtils.DAY_MS);
        }
        return true;
    }

    public static boolean isTwoHourListExpired(List<? extends CachedModel> items) {
        if (!ListUtils.isEmpty(items)) {
            CachedModel item = items.get(0);
            return isStringExpired(item.getUpdateTime(), DateUtils.TWO_HOURS_MS);
        }
        return true;
    }

    /**
     * General form for any span with Updatable items; the fixed-span variants take CachedModel
     * items.
     */
    public static boolean isListExpired(List<? extends Updatable> items, long timeSpan) {
        if (!ListUtils.isEmpty(items)) {
            Updatable item = items.get(0);
            return isStringExpired(item.getUpdateTime(), timeSpan);
        }
        return true;
    }

    public static boolean isThreeMinuteListExpired(List<? extends CachedModel> items) {
        if (!ListUtils.isEmpty(items)) {
            CachedModel item = items.get(0);
            return isStringExpired(item.getUpdateTime(), DateUtils.THREE_MINUTES_MS);
        }
        return true;
    }

    /**
     * 判断缓存时间内是否切换城市
     *
     * @param items
     * @return
     */
    public static boolean isCityChanged(List<? extends CachedModel> items) {
        // True when the stored city_change_time preference, read with a default of 0, is later
        // than the first item's update time, that is, the city changed after the data was cached.
        // An empty list, or an update time that does not parse, leaves the result true.
        boolean result = true;
        if (!ListUtils.isEmpty(items)) {
            CachedModel item = items.get(0);
            try {
                long itemLong = Long.valueOf(item.getUpdateTime());
                long userCityChangeLong = AutoEasyPrefs.getDefaultInstance().getLong("city_change_time", 0);
                result = userCityChangeLong > itemLong;
            } catch (Exception e) {

            }
        }
        return result;
    }

    public static boolean isFiveMinuteListExpired(List<? extends CachedModel> items) {
        if (!ListUtils.isEmpty(items)) {
            CachedModel item = items.get(0);
            return isStringExpired(item.getUpdateTime(), DateUtils.FIVE_MINUTES_MS);
        }
        return true;
    }

    public static boolean isTenMinuteListExpired(List<? extends CachedModel> items) {
        if (!ListUtils.isEmpty(items)) {
            CachedModel item = items.get(0);
            return isStringExpired(item.getUpdateTime(), DateUtils.TEN_MINUTES_MS);
        }
        return true;
    }

    public static boolean isHalfHourListExpired(List<? extends CachedModel> items) {
        if (!ListUtils.isEmpty(items)) {
            CachedModel item = items.get(0);
            return isStringExpired(item.getUpdateTime(), DateUtils.HALF_HOUR_MS);
        }
        return true;
    }

    public static boolean isWeekListExpired(List<? extends CachedModel> items) {
        if (!ListUtils.isEmpty(items)) {
            CachedModel item = items.get(0);
            return isStringExpired(item.getUpdateTime(), DateUtils.WEEK_MS);
        }
        return true;
    }

    /**
     * Applies the one-day span to a single item.
     */
    public static boolean isModelExpired(CachedModel item) {
        return isDayExpired(item.getUpdateTime());
    }

    /**
     * Current local time as yyyy-MM-dd HH:mm:ss, using a new formatter.
     */
    public static String currentDateTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_TIME_PATTERN);
        return simpleDateFormat.format(new Date());
    }

    /**
     * Parses trimmed yyyy-MM-dd HH:mm:ss text. Under 60 seconds, including future times, gives
     * "刚刚". Under 60 minutes gives minutes, and under 60 hours gives hours, so a 30-hour
     * difference gives "30小时前". Older times return the text with its last three characters, the
     * ":ss" part, removed. A parse failure returns an empty string.
     */
    public static String relativeTimeLabel(String text) {
        try {
            String temp = text.trim();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = format.parse(temp);
            long mills = date.getTime();
            long now = System.currentTimeMillis();
            long millsDiff = now - mills;
            Date today = new Date();
            long startOfToday = DateUtils.todayStartMillis();
            long startOfYesterday = DateUtils.startOfYesterday(today);
            if (millsDiff / 1000 < 60) {
                return "刚刚";
            }
            if ((millsDiff / 1000) / 60 < 60) {
                return (millsDiff / 1000) / 60 + "分钟前";
            }
            if (((millsDiff / 1000) / 60) / 60 < 60) {
                return ((millsDiff / 1000) / 60) / 60 + "小时前";
            }
            temp = temp.substring(0, temp.length() - 3);
            return temp;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";

    }

    /**
     * Steps through seconds, minutes, hours, days and 30-day months, each by whole-number division
     * of the same difference. For 45 days, the under-30-days test fails and 45 / 30 = 1, so the
     * label is "1月前". Anything 360 days or older returns only the date part before the first
     * space.
     */
    public static String relativeDateLabel(String text) {
        try {
            String temp = text.trim();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = format.parse(temp);
            long mills = date.getTime();
            long now = System.currentTimeMillis();
            long millsDiff = now - mills;
            Date today = new Date();
            long startOfToday = DateUtils.todayStartMillis();
            long startOfYesterday = DateUtils.startOfYesterday(today);
            if (millsDiff / 1000 < 60) {
                return "刚刚";
            }
            if ((millsDiff / 1000) / 60 < 60) {
                return (millsDiff / 1000) / 60 + "分钟前";
            }
            if (((millsDiff / 1000) / 60) / 60 < 24) {
                return ((millsDiff / 1000) / 60) / 60 + "小时前";
            }
            if (((millsDiff / 1000) / 60) / 60 / 24 < 30) {
                return ((millsDiff / 1000) / 60) / 60 / 24 + "天前";
            }
            if ((((millsDiff / 1000) / 60) / 60 / 24) / 30 < 12) {
                return (((millsDiff / 1000) / 60) / 60 / 24) / 30 + "月前";
            }
            String[] array = temp.split(" ");
            if (array != null && array.length >= 1) {
                return array[0];
            }
            return temp;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return "";

    }


    /**
     * Logs one line for each month index 0 to 11 and day 1 to 31 of a fixed year. The Calendar is
     * lenient, so a day past the end of a month rolls into the next month, and some dates are
     * logged twice.
     */
    public static void logDatesOf2014() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        for (int m = 0; m < 12; m++) {
            for (int d = 1; d <= 31; d++) {

                calendar.set(2014, m, d, 0, 0);
                YLog.info(TAG, simpleDateFormat.format(calendar.getTime()) + "   ");
            }
        }
    }

    /**
     * 将文本转化为毫秒的时间数字
     */
    public static long parseToMillis(String text) {
        // Blank text gives -1. Only the 19-character date-time and 16-character date-minute
        // lengths pick a parser. Any other length, including a bare yyyy-MM-dd, ends in the catch
        // and also returns -1.
        if (CommonUtils.isBlank(text)) {
            return -1l;
        }
        long result = -1l;
        String temp = text.replaceAll("  +", " ").replaceAll("\u00a0", " ");
        int length = temp.length();

        SimpleDateFormat simpleDateFormat = null;
        if (length == DATE_TIME_PATTERN.length()) {
            simpleDateFormat = new SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault());
        }
        if (length == DATE_MINUTE_PATTERN.length()) {
            simpleDateFormat = new SimpleDateFormat(DATE_MINUTE_PATTERN, Locale.getDefault());
        }

        try {
            Date dt = simpleDateFormat.parse(temp);
            result = dt.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            result = -1l;
        }
        return result;
    }

    /**
     * 格式化 月-日 时:分
     *
     * @param timeMills
     * @return
     */
    public static String formatMonthDayTime(long timeMills) {
        // Returns null only if formatting throws; the output uses the default time zone. The
        // month-day and hour-minute formatters below follow the same rule.
        String result = null;
        try {
            Date date = new Date(timeMills);
            result = new SimpleDateFormat("MM-dd HH:mm").format(date);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 格式化 月-日
     *
     * @param timeMills
     * @return
     */
    public static String formatMonthDay(long timeMills) {
        String result = null;
        try {
            Date date = new Date(timeMills);
            result = new SimpleDateFormat("MM-dd").format(date);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String formatHourMinute(long currentTimeMillis) {
        String result = null;
        try {
            Date date = new Date(currentTimeMillis);
            result = new SimpleDateFormat("HH:mm").format(new Date(currentTimeMillis));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Uses the shared dateTimeFormat instance rather than building a new formatter.
     */
    public static String formatDateTimeMillis(long timestamp) {
        String result = null;
        try {
            result = dateTimeFormat.format(new Date(timestamp));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 将日期字符串转换成指定的日期时间，或日期格式
     *
     * @param dateTime   日期字符串
     * @param minuteFlag 为真返回yyyy-MM-dd HH:mm，否则返回yyyy-MM-dd
     * @return
     */
    public static String convertDateFormat(String dateTime, boolean minuteFlag) {
        // Blank input gives an empty string. The cleaned text must match yyyy-MM-dd HH:mm:ss; if
        // it does not, the original argument is returned without its spaces cleaned.
        if (CommonUtils.isBlank(dateTime)) {
            return "";
        }
        String temp = dateTime.replaceAll("  +", " ").replaceAll("\u00a0", " ");
        String result = dateTime;
        try {
            Date date = dateTimeFormat.parse(temp);
            if (minuteFlag) {
                result = minuteFormat.format(date);
            } else {
                result = dateFormat.format(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 返回两个时间段相差的天数
     *
     * @param mills1
     * @param mills2
     * @return
     */
    public static int daysBetween(long mills1, long mills2) {
        // Argument order does not matter because the absolute gap is used. The division truncates,
        // so 36 hours gives 1 and 23 hours gives 0.
        long diffTime = mills1 - mills2;
        int diffDays = -1;
        try {
            diffDays = (int) (Math.abs(diffTime) / DAY_MS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return diffDays;
    }

    /**
     * Formatters created once during class initialization and reused by several methods;
     * dateFormat is public.
     */
    static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    static SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * A compile-time constant, so methods above may use it even though it is declared later in the
     * class.
     */
    private static final String DATE_MINUTE_PATTERN = "yyyy-MM-dd HH:mm";
    private static final String COMPACT_DATE_TIME_PATTERN = "yyyyMMddHHmmss";

    private static final SimpleDateFormat compactDateTimeFormat = new SimpleDateFormat(COMPACT_DATE_TIME_PATTERN, Locale.getDefault());
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat(TIME_PATTERN, Locale.getDefault());
    private static final SimpleDateFormat dayFormat = new SimpleDateFormat(DATE_PATTERN);
    /**
     * Index 0 is Sunday, matching Calendar.DAY_OF_WEEK minus one, since Calendar.SUNDAY is 1.
     */
    static String[] WEEKDAY_NAMES = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * Parses the 14-digit compact form with the shared formatter and returns yyyy-MM-dd HH:mm. A
     * ParseException goes to the caller.
     */
    public static String compactToDateTime(String mills) throws ParseException {
        String result = "";
        Date date = compactDateTimeFormat.parse(mills);
        result = minuteFormat.format(date);
        return result;
    }

    /**
     * Reads the text as epoch milliseconds and measures publish time minus now in hours. A
     * negative value, or one of 168 hours or more, uses yyyy.MM.dd; otherwise the pattern adds the
     * am/pm marker. Any exception, such as non-numeric text, leaves an empty string.
     */
    public static String formatPublishDate(String mills) {
        String result = "";
        if (!TextUtils.isEmpty(mills)) {
            try {
                Date now = new Date(System.currentTimeMillis());
                Date publishDate = new Date(Long.parseLong(mills));
                double diff = (publishDate.getTime() - now.getTime()) * 1.0 / (1000 * 3600);
                if (diff < 0 || diff >= 7 * 24) {
                    result = (new SimpleDateFormat("yyyy.MM.dd")).format(publishDate);
                } else {
                    result = (new SimpleDateFormat("yyyy.MM.dda")).format(publishDate);
                }

            } catch (Exception e) {

            }
        }
        return result;
    }

    public static String formatWithPattern(long time, String pattern) {
        return (new SimpleDateFormat(pattern)).format(new Date(time));
    }

    /**
     * 日期时间枚举转换的字符串格式，绝对时间转化为相对友好时间
     * eg. 2013-01-01 --> 昨天 or 周一 or 12-31 or 2012-01-01
     */
    public static String formatSmartDate(long timeInMills) {
        // Works on calendar fields, not elapsed time. In the same year and month, the day-of-month
        // difference picks the form: 0 gives HH:mm, 1 gives "昨天", 2 to 6 give the weekday name,
        // and anything else, including later days, gives MM-dd. A different month in the same year
        // also gives MM-dd, so the last day of the previous month shows MM-dd rather than "昨天". A
        // different year gives yyyy-MM-dd.
        String result = null;
        boolean sameYear;
        Calendar current = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(timeInMills);
        sameYear = current.get(Calendar.YEAR) == time.get(Calendar.YEAR);
        if (sameYear) {
            if (current.get(Calendar.MONTH) == time.get(Calendar.MONTH)) {
                int dayDiff = current.get(Calendar.DAY_OF_MONTH) - time.get(Calendar.DAY_OF_MONTH);
                switch (dayDiff) {
                    case 0:
                        result = formatWithPattern(timeInMills, "HH:mm");
                        break;
                    case 1:
                        result = "昨天";
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        result = WEEKDAY_NAMES[time.get(Calendar.DAY_OF_WEEK) - 1];
                        break;
                    default:
                        result = formatWithPattern(timeInMills, "MM-dd");
                }
            } else {
                result = formatWithPattern(timeInMills, "MM-dd");
            }
        } else {
            result = formatWithPattern(timeInMills, "yyyy-MM-dd");
        }
        return result;
    }

    /**
     * 将date按照特定的格式格式化成text
     *
     * @param date    日期
     * @param pattern 模式，如:yyyy-MM-dd HH:mm
     * @return
     */
    public static String formatDate(Date date, String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        return dateFormat.format(date);
    }

    /**
     * Uses the default locale; a ParseException goes to the caller.
     */
    public static Date parseDate(String text, String pattern) throws ParseException {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        return dateFormat.parse(text);
    }

    /**
     * 将text的格式转化为newPattern
     *
     * @param previousPattern
     * @param text
     * @param newPattern
     * @return
     */
    public static String convertDatePattern(String previousPattern, String text, String newPattern) {
        // Returns null when the text does not parse with previousPattern.
        String result = null;
        try {
            Date date = DateUtils.parseDate(text, previousPattern);
            result = DateUtils.formatDate(date, newPattern);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取本月的几号日期
     */
    public static int currentDayOfMonth() {
        int result;
        try {
            Calendar calendar = Calendar.getInstance();
            result = calendar.get(Calendar.DAY_OF_MONTH);
        } catch (Exception e) {
            e.printStackTrace();
            result = -1;
        }
        return result;
    }

    /**
     * 将格式化为日期到分的格式
     */
    public static String normalizeToMinute(String date) {
        // Null or empty input gives an empty string. Only 19-character text is converted, dropping
        // the seconds; any other length, or a parse failure, returns the input unchanged.
        String result = date;
        try {
            if (TextUtils.isEmpty(date)) {
                result = "";
            } else if (date.length() == DATE_TIME_PATTERN.length()) {
                Date d = dateTimeFormat.parse(date);
                result = minuteFormat.format(d);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 返回date的日，如20150130中的30
     *
     * @param date
     * @return
     */
    public static int dayOfMonth(Date date) {
        // A null date falls back to the current time, as it also does in yearMonthLabel,
        // daysInMonth and firstWeekdayOfMonth.
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 返回date的年月，如20150130返回2015年1月
     *
     * @param date
     * @return
     */
    public static String yearMonthLabel(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        return year + "年" + month + "月";
    }

    /**
     * 获取date所在月份有多少天
     *
     * @param date
     * @return
     */
    public static int daysInMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        // Setting day 1 and then rolling DATE back by one wraps to the last day of the same month
        // without changing the month; in a 30-day month the roll lands on 30.
        calendar.set(Calendar.DATE, 1);
        calendar.roll(Calendar.DATE, -1);
        return calendar.get(Calendar.DATE);
    }

    /**
     * 返回date所在月份第一天是星期几
     *
     * @param date
     * @return
     */
    public static int firstWeekdayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        calendar.set(Calendar.DATE, 1);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Whole seconds since the epoch, truncated, as decimal text.
     */
    public static String currentUnixSeconds() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * Produces mm:ss with minutes not capped at 59: 5 gives "00:05", 75 gives "01:15" and 3700
     * gives "61:40".
     */
    public static String formatDuration(int seconds) {
        if (seconds < 60) {
            return seconds < 10 ? "00:0" + seconds : "00:" + seconds;
        }
        int ss = seconds % 60;
        int mm = seconds / 60;
        String mmStr = mm < 10 ? "0" + mm : mm + "";
        String ssStr = ss < 10 ? "0" + ss : ss + "";
        return mmStr + ":" + ssStr;
    }

    /**
     * Returns null when the text does not parse as yyyy-MM-dd.
     */
    public static Date parseDayDate(String dateStr) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_PATTERN);
        Date date = null;
        try {
            date = simpleDateFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String formatDay(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_PATTERN);
        return simpleDateFormat.format(date);
    }

    public static int currentDayOfYear() {
        return Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    }
}
