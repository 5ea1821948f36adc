/*
 * Writes the cookies a WebView page needs for the host of a given URL, then copies the network
 * layer's cookies onto that host. syncCookies is the entry point: it parses the URL and writes the
 * app info, city id, allowed login type, location and device id cookies. It then writes the user
 * token cookie and each cookie from RequestManager, calling CookieSyncManager.sync after every
 * write. Each cookie carries the domain chosen by getCookieDomain. A static synced flag records
 * whether the last sync got as far as the request cookies, and clearCookies removes all cookies
 * and resets it.
 */
package carmodel.presenter;

import location.LocationHelper;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.ralvadex.libcommon.LibCommonConfig;
import com.ralvadex.libcommon.net.model.FakeCookie;
import com.ralvadex.libcommon.services.ServiceLocator;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.CryptoUtils;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.ErrorLogger;
import com.ralvadex.libcommon.tools.ListUtils;
import com.ralvadex.libcommon.webview.model.AppInfo;
import com.ralvadex.libcommon.webview.model.CusCookie;
import com.ralvadex.libcommon.webview.model.YcappInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarono.router.Router;

import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.List;

/**
 * 同步 WebView 所需的 cookie（app 信息、城市、登录方式、定位、设备 id 及用户 cookie）
 */
public class CookieSync {

    //for app info
    public static final String DEVICE_ID_KEY = "ycappDeviceId";
    public static final String SM_DID_KEY = "sm_did";
    public static final String MAP_COORD_INFO_KEY = "ycappmapcoordinfo";
    public static final String YCAPP_INFO_KEY = "ycappinfo";
    public static final String RALVADEX_APP_INFO_KEY = "RalvadexAppInfo";
    public static final String USER_CITY_ID_KEY = "RalvadexAppUserCityId";
    public static final String USER_TOKEN_KEY = "RalvadexAppUserToken";
    public static final String ALLOW_LOGIN_TYPE_KEY = "AllowLoginTypeForRalvadexApp";

    private static final String TAG = "DraroNoCookiesSetting";

    /**
     * Static and shared by all callers. It becomes true only when syncCookies finishes the
     * request-cookie step and false after clearCookies. An early return leaves it as it was.
     */
    private static boolean synced = false;

    /**
     * A URL with a blank host, such as a bare path, is only logged and returns before any cookie
     * is touched.
     */
    public static void syncCookies(String currentUrl) {
        Uri uri = Uri.parse(currentUrl);
        if (CommonUtils.isBlank(uri.getHost())) {
            ErrorLogger.verbose(TAG, "synCookies path : [ " + uri + " ]");
            return;
        }

        //设置cookie
        CookieManager cookieManager = createCookieManager();
        // createCookieManager runs CookieSyncManager.createInstance first, so every
        // CookieSyncManager.getInstance().sync() below has an instance to use.
        cookieManager.setAcceptCookie(true);

        //yicheapp info
        setAppInfoCookie(uri, cookieManager);
        //同步 用户选择的cityId
        setUserCityCookie(uri, cookieManager);
        //同步允许登录的方式
        setLoginTypeCookie(uri, cookieManager);

        //定位信息
        setLocationCookies(uri, cookieManager);

        //deviceId
        setDeviceIdCookie(uri, cookieManager);

        List<FakeCookie> cookies = null;
        // A failure in RequestManager is printed and handled like an empty list. The five app
        // cookies above are kept, but synced is not set.
        try {
            cookies = RequestManager.getCookies();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no request cookies the method stops here, before the user token cookie, and synced
        // keeps its previous value.
        if (cookies == null || cookies.isEmpty()) {
            return;
        }

        //获得cookie字符串
        String cookieString = getCustomCookieString(uri, USER_TOKEN_KEY);
        // getCustomCookieString returns null when there are no user cookies and "" when none is
        // named USER_TOKEN_KEY; both skip this write.
        if (!TextUtils.isEmpty(cookieString)) {
            cookieManager.setCookie(uri.getHost(), cookieString);
            CookieSyncManager.getInstance().sync();
        }

        //设置自定义cookie
        StringBuilder sb = new StringBuilder();
        // Each cookie is written in its own setCookie call, because CookieManager takes one cookie
        // per call, for example "a=1;domain=<domain>;path=/".
        for (FakeCookie cookie : cookies) {
            sb.append(cookie.name()).append("=").append(cookie.value())
                    .append(";domain=").append(getCookieDomain(uri)).append(";path=/");

            cookieManager.setCookie(uri.getHost(), sb.toString());
            CookieSyncManager.getInstance().sync();
            // Clears the builder so the next cookie string does not start with the previous one.
            sb.delete(0, sb.length());
        }

        // Set only after every request cookie has been written.
        setSynced(true);
        ErrorLogger.info(TAG, "cookies : [ " + cookieManager.getCookie(currentUrl) + " ]");
    }

    /**
     * 设置设备id
     */
    private static void setDeviceIdCookie(Uri uri, CookieManager cookieManager) {
        StringBuilder urlSb = new StringBuilder();
        urlSb.append(DEVICE_ID_KEY).append("=")
                .append(DeviceInfo.getInstance().getSpDeviceId())
                .append(";domain=").append(getCookieDomain(uri));
        String name = urlSb.toString();
        // The bytes come from the platform default charset and are decoded as UTF-8, so the text
        // is unchanged when the default is UTF-8.
        String urlStr = new String(name.getBytes(), Charset.forName("UTF-8"));

        cookieManager.setCookie(uri.getHost(), urlStr);
        CookieSyncManager.getInstance().sync();
    }

    private static String getCookieDomain(Uri uri) {
        String domain = DomainResolver.resolve(uri.toString());
        if (domain == null) {
            domain = uri.getHost();
        }

        ErrorLogger.debug("domain", "domain=== " + domain);
        return domain;
    }

    /**
     * 设置城市id
     */
    private static void setUserCityCookie(Uri uri, CookieManager cookieManager) {
        StringBuilder urlSb = new StringBuilder();
        urlSb.append(USER_CITY_ID_KEY).append("=")
                .append(LocationHelper.getCityId())
                .append(";domain=").append(getCookieDomain(uri));
        String name = urlSb.toString();
        String urlStr = new String(name.getBytes(), Charset.forName("UTF-8"));

        cookieManager.setCookie(uri.getHost(), urlStr);
        CookieSyncManager.getInstance().sync();
    }

    /**
     * 设置允许登录的方式
     */
    private static void setLoginTypeCookie(Uri uri, CookieManager cookieManager) {
        StringBuilder urlSb = new StringBuilder();
        urlSb.append(ALLOW_LOGIN_TYPE_KEY).append("=")
                .append("3")
                .append(";domain=").append(getCookieDomain(uri));
        String name = urlSb.toString();
        String urlStr = new String(name.getBytes(), Charset.forName("UTF-8"));

        cookieManager.setCookie(uri.getHost(), urlStr);
        CookieSyncManager.getInstance().sync();
    }

    /**
     * 设置定位信息
     */
    private static void setLocationCookies(Uri uri, CookieManager cookieManager) {
        //设置LBSInfo信息
        YcappInfo.LocationInfo.LBSInfo lbsInfo = new YcappInfo.LocationInfo.LBSInfo();
        lbsInfo.lat = LocationHelper.getLatitude();
        lbsInfo.lng = LocationHelper.getLongitude();
        // LBSInfo feeds both cookies below: encrypted inside ycappinfo and as plain JSON in the
        // map coordinate cookie.
        lbsInfo.type = "0";

        //设置YcappInfo信息
        YcappInfo.LocationInfo locationInfo = new YcappInfo.LocationInfo();
        locationInfo.cid = LocationHelper.getCityId();
        locationInfo.city = LocationHelper.getCityName();
        locationInfo.lbs = lbsInfo;

        YcappInfo ycappInfo = new YcappInfo();
        ycappInfo.ver = CommonUtils.getVersionName(LibCommonConfig.getApplication());
        ycappInfo.dev = DeviceInfo.getInstance().getSpDeviceId();
        ycappInfo.loc = locationInfo;

        String infoJson = new Gson().toJson(ycappInfo);

        // Stays "" if DES encryption throws, so the ycappinfo cookie is still written, with an
        // empty value.
        String info = "";
        ErrorLogger.info(TAG, "json : [ " + infoJson + " ]");
        try {
            info = CryptoUtils.encryptDes(infoJson);

        } catch (Exception e) {
            e.printStackTrace();
        }
        ErrorLogger.info(TAG, "infoDes : [ " + info + " ]");
        StringBuilder ycappInfoSb = new StringBuilder();
        ycappInfoSb.append(YCAPP_INFO_KEY).append("=").append(info)
                .append(";domain=").append(getCookieDomain(uri))
                .append(";path=").append("/");

        cookieManager.setCookie(uri.getHost(), ycappInfoSb.toString());
        CookieSyncManager.getInstance().sync();

        //end ycappInfoStr -----------------

        String mapJson = new Gson().toJson(lbsInfo);
        // The coordinate cookie holds the Gson JSON of lbsInfo as is, without encryption.
        StringBuilder mapInfoSb = new StringBuilder();
        mapInfoSb.append(MAP_COORD_INFO_KEY).append("=").append(mapJson)
                .append(";domain=").append(getCookieDomain(uri))
                .append(";path=").append("/");

        cookieManager.setCookie(uri.getHost(), mapInfoSb.toString());
        CookieSyncManager.getInstance().sync();
    }

    /**
     * 设置app info
     */
    private static void setAppInfoCookie(Uri uri, CookieManager cookieManager) {
        AppInfo appInfo = new AppInfo();
        // PLATFORM and SOURCE are fixed numbers, and only VERSION varies with the installed app.
        appInfo.PLATFORM = 2;
        appInfo.SOURCE = 2;
        appInfo.VERSION = CommonUtils.getVersionName(LibCommonConfig.getApplication());

        StringBuilder urlSb = new StringBuilder();
        urlSb.append(RALVADEX_APP_INFO_KEY).append("=")
                .append(new Gson().toJson(appInfo)).append(";domain=")
                .append(getCookieDomain(uri));
        String name = urlSb.toString();
        String urlStr = new String(name.getBytes(), Charset.forName("UTF-8"));

        cookieManager.setCookie(uri.getHost(), urlStr);
        CookieSyncManager.getInstance().sync();
    }

    /**
     * 获得自定义cookie字符串
     */
    private static String getCustomCookieString(Uri uri, String name) {
        StringBuilder sb = new StringBuilder();
        List<CusCookie> cookies = getUserCookies();
        // Null or empty user cookies give null, which callers read as "nothing to write".
        if (ListUtils.isEmpty(cookies)) {
            return null;
        }
        for (CusCookie cookie : cookies) {
            // TextUtils.equals accepts null on either side, so a cookie with no Name never matches
            // a non-null name. Matching cookies are appended in list order.
            if (TextUtils.equals(name, cookie.Name)) {
                sb.append(cookie.Name).append("=").append(cookie.Value)
                        .append(";domain=").append(getCookieDomain(uri))
                        .append(";path=").append(cookie.Path)
                        .append(";expires=").append(cookie.Expires);
            }

        }
        // Returns "" when the list is not empty but no cookie has the requested name.
        return sb.toString();
    }

    private static List<CusCookie> getUserCookies() {
        List<CusCookie> cookies = null;
        // With no service the result is null. Otherwise the router call's string is parsed by Gson
        // as a List<CusCookie>, and a null string also gives null.
        if (ServiceLocator.getService() != null) {
            String cookiesStr = (String) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account").setMethodValue("getUserCookies").execute();
            Type type = new TypeToken<List<CusCookie>>() {
            }.getType();
            cookies = new Gson().fromJson(cookiesStr, type);
        }
        return cookies;
    }

    /**
     * 创建cookieManager
     */
    private static CookieManager createCookieManager() {
        CookieSyncManager.createInstance(LibCommonConfig.getApplication());
        return CookieManager.getInstance();
    }

    public static void clearCookies() {
        CookieManager cookieManager = createCookieManager();
        // Removes every cookie in the WebView store, not only the ones this class writes, and then
        // syncs and resets the flag.
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
        setSynced(false);
    }

    public static boolean isSynced() {
        return synced;
    }

    private static void setSynced(boolean status) {
        synced = status;
    }

}
