package util;

import com.ralvadex.libcommon.tools.CommonUtils;

/**
 * Numbers as the pages show them.
 */
public class NumberFormatter {

    /**
     * A coin count, in 万 (ten thousands) or 亿 above 9999, e.g. 12345 gives "1.2万".
     */
    public static String formatCoin(int count) {
        return CommonUtils.formatCountWithUnit(count);
    }
}
