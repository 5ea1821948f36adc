package com.ralvadex.personalcenter.tools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A draft's time as "2020-01-31 08:30".
 */
public class DateFormatUtils {

    public static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }
}
