/*
 * Static format checks for user-entered text: email, mobile number, 15- and 18-character identity
 * numbers, passwords, names, car plates and usernames, plus plain length tests. Most regex checks
 * wrap matching in a try block, so null input, which makes the matcher throw, ends as false;
 * isChineseName2to8 and isChineseName1to6 have no such block and throw on null.
 */
package carmodel.presenter;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;


public class RegexValidator {
    public static boolean isEmail(String strEmail) {
        // The local part is letter-digit runs joined by separators such as -, _ or a dot; the
        // domain is one or more labels, each allowing one inner hyphen, followed by a letters-only
        // suffix of at least two characters.
        String strPattern = "^[a-z0-9A-Z]+([-|_|\\.][a-z0-9A-Z]+)*@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
        try {
            Pattern p = Pattern.compile(strPattern);
            Matcher m = p.matcher(strEmail);
            return m.matches();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isMobile(String mobiles) {
        boolean flag = false;
        try {
            // Stricter than PhoneValidator.isPhoneNumber: the second digit must be 3 to 9,
            // followed by nine more digits, for 11 in total.
            Pattern p = Pattern.compile("^(1[3-9])\\d{9}$");
            Matcher m = p.matcher(mobiles);
            flag = m.matches();
        } catch (Exception e) {
        }
        return flag;
    }

    public static boolean isIdCardLength(String idCard) {
        return !TextUtils.isEmpty(idCard) && (idCard.length() == 15 || idCard.length() == 18);
    }

    /**
     * Picks the 15- or 18-character rule by length; any other length, null or empty input gives
     * false.
     */
    public static boolean isIdCard(String idCard) {
        boolean success = false;
        if (!TextUtils.isEmpty(idCard)) {
            if (idCard.length() == 15 && isIdCard15(idCard)) {
                success = true;
            }

            if (idCard.length() == 18 && isIdCard18(idCard)) {
                success = true;
            }
        }
        return success;
    }

    public static boolean isIdCard15(String idCard) {
        boolean result = false;
        if (idCard != null && !"".equals(idCard)) {
            try {
                // Group lengths add up to 15: one non-zero digit, seven digits, two two-digit
                // groups and three final digits.
                String regex = "^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$";
                result = Pattern.matches(regex, idCard);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static boolean isIdCard18(String idCard) {
        boolean result = false;
        if (idCard != null && !"".equals(idCard)) {

            try {
                // Group lengths add up to 18: one non-zero digit, five digits, a non-zero digit
                // and three digits, two two-digit groups, three digits and a final digit or x or
                // X.
                String regex = "^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([\\d|x|X]{1})$";
                result = Pattern.matches(regex, idCard);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Same 6-to-16 letters-and-digits rule as PhoneValidator.isPasswordValid.
     */
    public static boolean isAlnumPassword(String password) {
        boolean valid = false;
        try {
            String pattern = "^[0-9a-zA-Z]{6,16}$";
            Pattern p = Pattern.compile(pattern);
            Matcher m = p.matcher(password);
            valid = m.matches();
        } catch (Exception e) {
        }
        return valid;
    }

    public static boolean isChineseName2to8(String name) {
        // A first character plus one to seven more, all from U+4E00 to U+9FA5, giving 2 to 8
        // characters.
        String chinees = "[\u4e00-\u9fa5][\u4e00-\u9fa5]{1,7}";
        Pattern pattern = Pattern.compile(chinees);
        Matcher matcher = pattern.matcher(name);
        return matcher.matches();
    }

    public static boolean isChineseName1to6(String name) {
        // A first character plus up to five more from the same range, giving 1 to 6 characters.
        String chinees = "[\u4e00-\u9fa5][\u4e00-\u9fa5]{0,5}";
        Pattern pattern = Pattern.compile(chinees);
        Matcher matcher = pattern.matcher(name);
        return matcher.matches();
    }

    public static boolean isNameLength(String s) {
        return !TextUtils.isEmpty(s) && s.length() >= 2 && s.length() <= 8;
    }

    public static boolean isPhoneLength11(String s) {
        return !TextUtils.isEmpty(s) && s.length() == 11;
    }

    public static boolean isNotEmpty(String s) {
        // The length test always holds once TextUtils.isEmpty is false, so this equals a plain
        // non-empty check.
        return !TextUtils.isEmpty(s) ? s.length() >= 1 : false;
    }

    public static boolean isCodeLength6(String s) {
        return !TextUtils.isEmpty(s) && s.length() == 6;
    }

    /**
     * Exact length test; with len 0 it still returns false because empty strings are rejected
     * first.
     */
    public static boolean hasLength(String s, int len) {
        return !TextUtils.isEmpty(s) && s.length() == len;
    }

    public static boolean isCarPlate(String str) {
        boolean isvalidate = false;
        if (TextUtils.isEmpty(str))
            return false;
        try {
            // Exactly seven characters: one from U+4E00 to U+9FA5, one uppercase ASCII letter,
            // then five ASCII letters or digits.
            Pattern pattern = Pattern.compile("^[\\u4E00-\\u9FA5]{1}[A-Z]{1}[\\da-zA-Z]{5}$");
            Matcher matcher = pattern.matcher(str);
            isvalidate = matcher.matches();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isvalidate;
    }

    /**
     * Letters, digits and underscore only, 4 to 16 long; isUsername4to17 is identical except that
     * it also allows 17.
     */
    public static boolean isUsername4to16(String str) {
        boolean result = false;
        if (TextUtils.isEmpty(str)) {
            return result;
        }
        try {
            String regex = "^[0-9A-Za-z_]{4,16}$";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(str);
            result = matcher.matches();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean isUsername4to17(String str) {
        boolean result = false;
        if (TextUtils.isEmpty(str)) {
            return result;
        }
        try {
            String regex = "^[0-9A-Za-z_]{4,17}$";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(str);
            result = matcher.matches();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
