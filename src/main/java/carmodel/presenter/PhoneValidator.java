/*
 * Static checks for login input: phone numbers, passwords and nicknames, plus a local-user test
 * and phone masking. The isValid, isValidPhone, isMobile and isMobileNumber predicates all
 * delegate to isPhoneNumber, and each regex check catches exceptions, including those from null
 * input, and returns false.
 */
package carmodel.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneValidator {

    public static boolean hasLocalUser() {
        // True when UserPrefs returns a user id above zero.
        return UserPrefs.getUserId() > 0;
    }

    public static boolean isPhoneNumber(String phoneNumber) {
        boolean flag = false;
        // The length check and the pattern agree: a 1 followed by ten more digits is exactly 11
        // characters, so 12345678901 passes and 23456789012 fails.
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() == 11) {
            try {
                Pattern p = Pattern.compile("[1]\\d\\d{9}");
                Matcher m = p.matcher(phoneNumber);
                flag = m.matches();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return flag;
    }

    public static boolean isValid(String phoneNumber) {
        return isPhoneNumber(phoneNumber);
    }

    public static boolean isValidPhone(String phoneNumber) {
        return isPhoneNumber(phoneNumber);
    }

    public static boolean isMobile(String phoneNumber) {
        return isPhoneNumber(phoneNumber);
    }

    public static boolean isMobileNumber(String phoneNumber) {
        return isPhoneNumber(phoneNumber);
    }

    public static boolean isNotEmpty(String content) {
        return !TextUtils.isEmpty(content);
    }

    public static boolean hasContent(String content) {
        return !TextUtils.isEmpty(content);
    }

    /**
     * Same pattern as isPhoneNumber without the empty and length pre-check; null reaches the
     * matcher, throws, and is swallowed as false.
     */
    public static boolean isPhoneNumberPattern(String phoneNumber) {
        boolean flag = false;
        try {
            Pattern p = Pattern.compile("[1]\\d\\d{9}");
            Matcher m = p.matcher(phoneNumber);
            flag = m.matches();
        } catch (Exception e) {
        }
        return flag;
    }

    /**
     * Accepts 6 to 16 ASCII letters or digits only; abc123 passes, while abc12 and abc_123 fail.
     */
    public static boolean isPasswordValid(String password) {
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

    public static boolean isPhoneLength11(String s) {
        return !TextUtils.isEmpty(s) && s.length() == 11;
    }

    /**
     * Accepts 1 to 16 ASCII letters, digits or characters from U+4E00 to U+9FA5; find acts as a
     * full match because the pattern is anchored at both ends.
     */
    public static boolean isNicknameValid(String nickname) {
        boolean valid = false;
        try {
            String regix = "^[A-Za-z0-9\\u4e00-\\u9fa5]{1,16}$";
            Pattern pattern = Pattern.compile(regix);
            Matcher matcher = pattern.matcher(nickname);
            valid = matcher.find();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return valid;
    }

    @NonNull
    public static String maskPhoneNumber(@NonNull String phoneNumber) {
        return phoneNumber.length() > 7 ? phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, phoneNumber.length()) : phoneNumber;
    }
}
