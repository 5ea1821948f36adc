package com.ralvadex.libcommon.tools;

public class StringUtils {

    /**
     * Returns true if the string is null or 0-length.
     *
     * @param str the string to be examined
     * @return true if str is null or zero length
     */
    public static boolean isEmpty(CharSequence str) {
        if (str == null || str.length() == 0)
            return true;
        else
            return false;
    }

    /** 两者都为 null 时也相等 */
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isEquals(String a, String b) {
        return isEqual(a, b);
    }

    public static boolean contains(String str, String part) {
        return str != null && part != null && str.contains(part);
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /**
     * Compares two CharSequences, returning true if they represent
     * equal sequences of characters.
     *
     * @param a the first CharSequence to check
     * @param b the second CharSequence to check
     * @return true if they represent the same character sequence or both are null
     */
    public static boolean contentEquals(CharSequence a, CharSequence b) {
        if (a == b) return true;
        int length;
        // length is assigned only when both arguments are non-null; a length mismatch returns
        // false without comparing characters.
        if (a != null && b != null && (length = a.length()) == b.length()) {
            // Mixed types are compared char by char, so a String and a StringBuilder holding the
            // same text are equal.
            if (a instanceof String && b instanceof String) {
                return a.equals(b);
            } else {
                for (int i = 0; i < length; i++) {
                    if (a.charAt(i) != b.charAt(i)) return false;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * An empty iterable gives ""; a null token is appended as "null" by StringBuilder; a null
     * tokens argument throws.
     */
    public static String join(CharSequence separator, Iterable tokens) {
        StringBuilder sb = new StringBuilder();
        boolean firstTime = true;
        for (Object token : tokens) {
            if (firstTime) {
                firstTime = false;
            } else {
                sb.append(separator);
            }
            sb.append(token);
        }
        return sb.toString();
    }

    /**
     * Joins any number of Objects together in a single String, separated by
     * the given token.
     *
     * @param separator string to place between Object pieces
     * @param tokens    array of Objects to be joined together
     * @return joined String
     */
    public static String joinArray(CharSequence separator, Object[] tokens) {
        // Same rules as join: an empty array gives "" and null elements appear as "null".
        StringBuilder sb = new StringBuilder();
        boolean firstTime = true;
        for (Object token : tokens) {
            if (firstTime) {
                firstTime = false;
            } else {
                sb.append(separator);
            }
            sb.append(token);
        }
        return sb.toString();
    }

    public static boolean isDigitsOnly(CharSequence str) {
        // A null str throws; an empty string returns true.
        final int len = str.length();
        for (int i = 0; i < len; i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }


    /**
     * 将一串字符中结尾部分的空格都去掉
     *
     * @param text 待去掉结尾空格的字符串
     * @return 去掉了结尾空格的字符串
     */
    public static CharSequence trimTrailingWhitespace(CharSequence text) {
        try {
            int i = text.length() - 1;
            // The loop examines index 0 as well, so "   " becomes "".
            while (i >= 0 && isWhitespaceChar(text.charAt(i))) {
                i--;
            }
            // Empty text leaves i at -1, and subSequence(0, 0) yields an empty sequence.
            text = text.subSequence(0, i + 1);
        } catch (Exception e) {
            // A null text is caught here and null is returned.
            e.printStackTrace();
        }
        return text;
    }

    /**
     * 是否是空白字符
     *
     * @param ch 被判断字符
     * @return 是否空格
     */
    private static boolean isWhitespaceChar(char ch) {
        switch (ch) {
            // 不视为空白的字符
            case 0x2007:
                return false;

            // 视为空白的字符
            case 0x0009:
            case 0x000A:
            case 0x000B:
            case 0x000C:
            case 0x000D:
            case 0x0020:
            case 0x0085:
            case 0x1680:
            case 0x2028:
            case 0x2029:
            case 0x205F:
            case 0x3000:
                return true;
        }


        // The remaining spaces in U+2000–U+200A count as whitespace.
        if (ch >= 0x2000 && ch <= 0x200A) {
            return true;
        }


        return false;
    }

}
