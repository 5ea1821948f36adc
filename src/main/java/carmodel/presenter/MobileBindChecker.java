/*
 * Reports a binding only when the stored preference value is exactly "1"; a missing key reads as
 * empty and gives false.
 */
package carmodel.presenter;

import android.text.TextUtils;

public class MobileBindChecker {
    public static final String KEY_USER_MOBILE_BIND = "user_ugc_mobile_bindv63";

    public static boolean isMobileBound() {
        return TextUtils.equals(PreferenceUtils.getString(KEY_USER_MOBILE_BIND), "1");
    }
}
