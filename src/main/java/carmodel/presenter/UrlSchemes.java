package carmodel.presenter;

import android.net.Uri;

import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.drarono.library.ylog.YLog;

/**
 * Constants and string checks used to sort URLs coming from web pages. isAppUrl tests the full URL
 * for the app scheme, getUrlPath strips the scheme and the leading slashes, and the other checks
 * match a prefix. Only isPayUrl strips the scheme itself. The other checks compare the string
 * exactly as given, so callers pass them a path like the one getUrlPath returns.
 */
public class UrlSchemes {

    public static final String APP_SCHEME = "ralvadex.yicheapp://";

    public static final String SHARE_URL_PREFIX = "drarono.app/com.share?";

    public static final String BINDPHONE_URL_PREFIX = "drarono.app/user.bindphone?";

    /**
     * The trailing ? keeps isLoginUrl from matching drarono.app/user.loginbindphone? URLs.
     */
    public static final String LOGIN_URL_PREFIX = "drarono.app/user.login?";

    public static final String PAY_URL_PREFIX = "drarono.app/com.pay?";

    public static final String LOGIN_BINDPHONE_URL_PREFIX = "drarono.app/user.loginbindphone?";

    public static final String QUIT_LOGIN_URL_PREFIX = "drarono.app/user.quitlogin?";

    /**
     * Without a trailing ?, isQrCodeUrl matches any string that starts with this text, with or
     * without a query.
     */
    public static final String QR_CODE_URL_PREFIX = "drarono.app/user.qrcode";

    public static final String CLOSE_CURRENT_PAGE_PATH = "draronoApp/common/closeCurrentWebPage";

    public static final String SELECT_CAR_PROVINCE_PREFIX = "selectcar/province?";

    public static final String SELECT_CAR_BY_BRAND_PATH = "selectcar/selectcarbybrand";

    public static final String SELECT_CAR_BY_SERIAL_PATH = "draronoApp/xuanche/selectcarbyserial";

    public static final String LITEPAGE_URL_PREFIX = "drarono.app/com.litepage?";

    public static final String COMM_WEBVIEW_URL_PREFIX = "drarono.app/comm.webview?";

    public static boolean isAppUrl(String url) {
        if (CommonUtils.isBlank(url)) {
            return false;
        }
        // Null or blank input returns false before startsWith is reached.
        return hasAppScheme(url);
    }

    public static String getUrlPath(String url) {
        if (CommonUtils.isBlank(url)) {
            return "";
        }
        Uri uri = Uri.parse(url);
        String part2 = uri.getSchemeSpecificPart();
        if (part2.startsWith("//")) {
            // Only the first "//" is removed, which gives "drarono.app/com.pay?x=1".
            part2 = part2.replaceFirst("//", "");
        }
        YLog.debug("part[" + part2 + "]");
        return part2;
    }

    private static boolean hasAppScheme(String url) {
        return url.startsWith(UrlSchemes.APP_SCHEME);
    }

    public static boolean isQuitLoginUrl(String url) {
        // The empty check comes first, so null returns false instead of reaching startsWith.
        return !StringUtils.isEmpty(url) && url.startsWith(QUIT_LOGIN_URL_PREFIX);
    }

    public static boolean isLoginBindPhoneUrl(String url) {
        return !StringUtils.isEmpty(url) && url.startsWith(LOGIN_BINDPHONE_URL_PREFIX);
    }

    public static boolean isBindPhoneUrl(String url) {
        return !StringUtils.isEmpty(url) && url.startsWith(BINDPHONE_URL_PREFIX);
    }

    public static boolean isPayUrl(String url) {
        // getUrlPath turns null or blank into "", so this returns false instead of throwing.
        return getUrlPath(url).startsWith(PAY_URL_PREFIX);
    }

    public static boolean isShareUrl(String url) {
        return !StringUtils.isEmpty(url) && url.startsWith(SHARE_URL_PREFIX);
    }

    public static boolean isQrCodeUrl(String url) {
        return !StringUtils.isEmpty(url) && url.startsWith(QR_CODE_URL_PREFIX);
    }

    public static boolean isLoginUrl(String url) {
        return !StringUtils.isEmpty(url) && url.startsWith(LOGIN_URL_PREFIX);
    }

    public static boolean isSelectCarProvinceUrl(String url) {
        return !StringUtils.isEmpty(url) && url.startsWith(SELECT_CAR_PROVINCE_PREFIX);
    }

    public static boolean isSelectCarByBrandUrl(String url) {
        return !StringUtils.isEmpty(url) && url.startsWith(SELECT_CAR_BY_BRAND_PATH);
    }

    public static boolean isSelectCarBySerialUrl(String url) {
        return !StringUtils.isEmpty(url) && url.startsWith(SELECT_CAR_BY_SERIAL_PATH);
    }

    public static boolean isCommWebviewUrl(String url) {
        return !StringUtils.isEmpty(url) && url.startsWith(COMM_WEBVIEW_URL_PREFIX);
    }

    public static boolean isLitePageUrl(String url) {
        return !StringUtils.isEmpty(url) && url.startsWith(LITEPAGE_URL_PREFIX);
    }

    public static boolean isCloseCurrentPageUrl(String url) {
        return !StringUtils.isEmpty(url) && url.startsWith(CLOSE_CURRENT_PAGE_PATH);
    }
}
