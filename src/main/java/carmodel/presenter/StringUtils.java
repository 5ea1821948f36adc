package carmodel.presenter;

import android.text.TextUtils;

public class StringUtils {
    public static String defaultIfEmpty(String str) {
        return firstNonEmpty(str, "");
    }

    /**
     * The first argument wins unless it is null or empty.
     */
    public static String firstNonEmpty(String defaultValue,String secondValue) {
        return !TextUtils.isEmpty(defaultValue) ? defaultValue : secondValue;
    }


    /**
     * Non-numeric text throws NumberFormatException. "0", "0.00" and "-0" all count as zero.
     */
    public static boolean isZeroOrEmpty(String str) {
        return TextUtils.isEmpty(str) || Double.valueOf(str) == 0.00;
    }

    public static boolean isNotNull(Object object) {
        return object != null;
    }
}
