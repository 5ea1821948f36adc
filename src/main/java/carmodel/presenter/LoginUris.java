/*
 * Builds fixed URIs under the ycmsg scheme and login host for login, logout and sync outcomes.
 */
package carmodel.presenter;

import android.net.Uri;

public class LoginUris {
    private static final String scheme = "ycmsg://";
    private static final String host = "login";
    private static final String pathLoginSuccess = "/lginsucc";
    private static final String pathLoginFail = "/lginfail";
    private static final String pathLogoutSuccess = "/lgoutsucc";
    private static final String pathLogoutFail = "/lgoutfail";
    private static final String pathSyncData = "/syncdata";

    public static final Uri loginSuccessUri = Uri.parse(scheme + host + pathLoginSuccess);
    public static final Uri loginFailUri = Uri.parse(scheme + host + pathLoginFail);
    public static final Uri logoutSuccessUri = Uri.parse(scheme + host + pathLogoutSuccess);
    public static final Uri logoutFailUri = Uri.parse(scheme + host + pathLogoutFail);
    /**
     * Unlike the others this field is not final; UserSession.requestSyncData reads it.
     */
    public static Uri syncDataUri = Uri.parse(scheme + host + pathSyncData);

}
