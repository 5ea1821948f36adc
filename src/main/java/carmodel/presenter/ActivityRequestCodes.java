/*
 * Two fixed integers shared as activity request codes.
 */
package carmodel.presenter;

/**
 * 描述：requestCode 常量
 */

public class ActivityRequestCodes {

    public static final int CODE_FIRST = 32817;

    public static final int CODE_SECOND = 32824;
}
