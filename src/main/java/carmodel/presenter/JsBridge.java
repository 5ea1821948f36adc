package carmodel.presenter;

import android.webkit.JavascriptInterface;

import com.ralvadex.libcommon.webview.WebViewJsBridge;
import com.drarono.library.ylog.YLog;

/**
 * Builds javascript: URLs that call page functions, and receives values that page script posts
 * back. It forwards those values to a WebViewJsBridge callback until release clears it.
 */
public class JsBridge {
    private WebViewJsBridge callback;
    public static final String JS_PAY_INTERFACE = "DraroNoPayJSInterface";
    public static final String JS_THIRD_INTERFACE = "ThirdWebViewJS";
    public static final String VALUE_1 = "1";
    public static final String VALUE_0 = "0";
    public static final String VALUE_2 = "2";

    public static final String INIT_WEBVIEW_ACTION = "InitWebView";
    public static final String CUSTOMIZE_WEBCONFIG_CALL = "customizewebcofig()";
    public static final String SET_PAY_RESULT_ACTION = "setPayResultForRalvadexApp";

    public static final String JS_CALL_TWO_ARGS_FORMAT = "javascript:%s('%s','%s')";
    public static final String JS_CALL_ONE_ARG_FORMAT = "javascript:%s(%s)";

    public JsBridge(WebViewJsBridge callback) {
        this.callback = callback;
    }

    /**
     * 不带参数
     */
    public String buildJsCall(String action) {
        // Uses an empty argument list: buildJsCall("InitWebView") gives
        // "javascript:InitWebView()".
        return formatJsCall(action, "");
    }

    public String formatJsCall(String action, String value) {
        return String.format(JS_CALL_ONE_ARG_FORMAT, action, value);
    }

    public String buildJsResponse(String requestKey, String responseValue) {
        YLog.debug(JS_PAY_INTERFACE, "调用了 JS loadJSResponse : 请求是[ " + requestKey + " ]");
        // Both arguments are added exactly as given, so the caller supplies any quoting: ("'k'",
        // "'v'") gives javascript:window.ThirdWebViewJS.onPostValue('k','v').
        String callbackAction = "javascript:window." + JS_THIRD_INTERFACE + ".onPostValue(";
        return callbackAction + requestKey + "," + responseValue + ")";
    }

    @JavascriptInterface
    public void onPostValue(final String flag, final String data) {
        YLog.debug(JS_PAY_INTERFACE, "调用了 JS onPostValue : 返回值是[ " + flag + " ]");
        // The callback is null after release, and posted values are then dropped.
        if (callback != null) {
            callback.onReceiveJsData(flag, data);
        }
    }

    public void release() {
        callback = null;
    }
}
