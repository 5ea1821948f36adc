/*
 * Numeric helpers: spreadsheet-style column letters from a 1-based index, and type checks on boxed
 * numbers.
 */
package carmodel.presenter;

public class NumberUtils {
    /**
     * 根据1、2 、 3 ..计算excel列名
     */
    public static String toColumnName(int num) {
        String name = "";
        while (num > 0) {
            // Digits run from 1 to 26, not 0 to 25, so a remainder of 0 means Z and borrows one
            // from the next digit: 28 gives B, then (28-2)/26=1 gives A, so "AB", and 26 gives
            // "Z". Zero or negative input returns an empty string.
            int n = num % 26;
            if (n == 0) {
                n = 26;
            }
            name = (char) ('A' - 1 + n) + name;
            num = (num - n) / 26;
        }
        return name;
    }


    /**
     * 是否是数字
     */
    public static boolean isNumber(Object o) {
        return o != null && o instanceof Number;
    }

    public static boolean isNotFloatOrDouble(Object o) {
        return !(o instanceof Float) && !(o instanceof Double);
    }

}
