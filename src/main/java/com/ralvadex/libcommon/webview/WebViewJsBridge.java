/*
 * Connects a page in a WebView to native features: the constructor registers a JsBridge under
 * "ThirdWebViewJS", and requests from the page, whether overridden URLs or JS messages, become
 * native actions such as login, phone binding, car and city pickers, sharing, QR scanning, payment
 * and file upload. Most actions subscribe to an Rx Observable, either from Router.callMethod or a
 * helper, and answer the page by formatting a JS call with jsInterface.formatJsCall and loading it
 * as a URL. The shared state is webViewHost, the pending file-chooser callbacks and the pay
 * helper. release() nulls the host, so isHostDetached() turns later async results into no-ops.
 */
package com.ralvadex.libcommon.webview;

import carmodel.presenter.CookieSync;
import carmodel.presenter.WebViewHost;
import carmodel.presenter.JsBridge;
import carmodel.presenter.NativeFeatures;
import carmodel.presenter.ShareButtonListener;
import carmodel.presenter.PayPayload;
import carmodel.presenter.ResultConsumer;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ralvadex.libcommon.LibCommonConfig;
import com.ralvadex.libcommon.R;
import com.ralvadex.libcommon.commentsystem.util.ModelServiceUtil;
import com.ralvadex.libcommon.services.ModuleServiceManager;
import com.ralvadex.libcommon.tools.ListUtils;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.LongParser;
import com.ralvadex.libcommon.tools.ErrorLogger;
import com.ralvadex.libcommon.tools.ActivityResultUtils;
import com.ralvadex.libcommon.tools.Callback;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.webview.model.RalvadexAppPayInfo;
import com.ralvadex.libcommon.webview.model.RalvadexAppPayResult;
import com.ralvadex.libcommon.webview.model.SimpleCarInfo;
import com.ralvadex.libcommon.webview.model.WebViewShareResult;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.libshare.model.ShareRequest;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.drarono.library.ylog.YLog;
import com.drarono.paylibrary.PayCallback;
import com.drarono.paylibrary.PayHelper;
import com.drarono.router.Router;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * js and android interact library
 */

public class WebViewJsBridge {

    private static final int REQUEST_CODE_BASE = 10000;

    /**
     * These two strings are the values passed to the logout callback. They are also the tags
     * onReceiveJsData dispatches on: "0" goes to loadOrRefresh and "1" goes to startPay.
     */
    private static final String FLAG_SUCCESS = "1";
    private static final String FLAG_FAILURE = "0";

    /**
     * isAppScheme checks these as lowercase prefixes with startsWith, so any URL that begins with
     * one of them matches, whatever follows.
     */
    static final String[] APP_SCHEMES = {
            "openapp.jdmobil",
            "alipays",
            "weixin"
    };

    /**
     * Static and shared by every instance, filled once when the class loads with the app version
     * name and the device id. It is sent with each loadUrl that passes it, including several of
     * the JS callback loads.
     */
    static final HashMap<String, String> EXTRA_HEADERS = new HashMap<>();

    static {
        EXTRA_HEADERS.put("appver", com.ralvadex.libcommon.tools.CommonUtils.getVersionName(LibCommonConfig.getApplication()));
        EXTRA_HEADERS.put("devid", DeviceInfo.getInstance().getSpDeviceId());
    }

    /**
     * Picker modes for launchPicker; a mode equal to neither builds no intent, so no picker opens.
     */
    private static int TYPE_VIDEO = 1;
    private static int TYPE_IMAGE = 2;

    /**
     * Set by the constructor and nulled by release(); every async callback goes through
     * isHostDetached or a null check before touching it.
     */
    private WebViewHost webViewHost;

    /**
     * Created once in the constructor and exposed to the page; every reply to the page is built
     * through its formatJsCall or buildJsResponse.
     */
    private final JsBridge jsInterface;

    /**
     * Pending chooser callbacks, the single-Uri form from openFileChooser and the array form from
     * onShowFileChooser. Each is answered at most once and then nulled; when both are set, the
     * array form is answered first.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageArray;

    final Pattern URL_PATTERN = Pattern.compile("(http|https):\\/\\/[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&amp;:/~\\+#]*[\\w\\-\\@?^=%&amp;/~\\+#])?");

    private PayHelper payManager;
    /**
     * Only onPayResult does work. It wraps payType and the raw SDK string in RalvadexAppPayResult,
     * serialises it with Gson and calls the page's setPayResultForRalvadexApp function. Every
     * other callback is empty.
     */
    private PayCallback payCallback = new PayCallback() {

        @Override
        public void onPayStart(int payType) {

        }

        @Override
        public void onPaySuccess(int i, String result) {

        }

        @Override
        public void onPayResult(int payType, String sdkResult) {
            RalvadexAppPayResult ralvadexAppPayResult = new RalvadexAppPayResult();
            ralvadexAppPayResult.payType = payType;
            ralvadexAppPayResult.sdkResult = sdkResult;
            // Starts empty so that, if serialisation throws, the page is still called, with an
            // empty payload.
            String data = "";
            try {
                Gson gson = new Gson();
                data = gson.toJson(ralvadexAppPayResult);
            } catch (Exception e) {
                e.printStackTrace();
            }

            String jsData = jsInterface.formatJsCall("setPayResultForRalvadexApp", data);
            // The pay SDK can report after release(); the detach check drops the reply then.
            if (!isHostDetached()) {
                webViewHost.getView().loadUrl(jsData, EXTRA_HEADERS);
            }

        }

        @Override
        public void onPayFailure(int i, String s) {

        }

        @Override
        public void onPayError(int i, String s) {

        }

        @Override
        public void onPayCancel(int i) {

        }
    };


    /**
     * The host must already have a view, because addJavascriptInterface is called on it at once;
     * the page can reach the bridge as window.ThirdWebViewJS.
     */
    public WebViewJsBridge(WebViewHost webViewHost) {
        this.webViewHost = webViewHost;
        jsInterface = new JsBridge(this);
        this.webViewHost.getView().addJavascriptInterface(jsInterface, "ThirdWebViewJS");

    }

    /**
     * A string that passes isValidUrl has cookies synced and is loaded with EXTRA_HEADERS;
     * anything else, such as a QR result "hello", is shown as plain text. A null WebView does
     * nothing.
     */
    public void loadPage(WebView webView, String url) {
        if (webView != null) {
            if (isValidUrl(url)) {
                recordUrl(url);
                webView.loadUrl(url, EXTRA_HEADERS);
            } else {
                webView.loadData(url, "text/plain", null);
            }
            ErrorLogger.d("sudi", "needLoad url : " + url);
        }
    }

    /**
     * 把访问过url记录下
     */
    private void recordUrl(String url) {
        // Runs before every loadUrl in loadPage, so the cookies are synced before the request goes
        // out.
        CookieSync.syncCookies(url);

    }

    /**
     * ACTION_CALL places the call directly instead of opening the dialer. A SecurityException,
     * raised without the call permission, or a missing handler is caught and shown as a toast.
     */
    public void dialPhone(Activity activity, String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_CALL, uri);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(R.string.common_tel_error);
        }

    }

    /**
     * The decision on overriding belongs entirely to WebUrlHandler, which is given this bridge so
     * it can call back into the methods here.
     */
    public boolean handleUrlOverride(Activity activity, WebView view, String url) {
        return WebUrlHandler.handleUrl(activity, view, url, this);
    }

    /**
     * A lowercase prefix check; a null url throws NullPointerException.
     */
    public boolean isJdAppUrl(String url) {
        String lowToast = url.toLowerCase();
        return lowToast.startsWith("openapp.jdmobile");
    }

    //openSelectCar?serialId=xxx&saleState=xxx&source=xxx&jscallback=xxxx
    public void openSelectCar(final WebView webView, final String url) {
        // Routes "openSelectCarBySerialId" on automodel.core with serialId, saleState and source
        // taken from the query. The WebView context is cast to Activity, so a non-Activity context
        // throws here.
        if (webView != null) {
            Uri uri = Uri.parse(url);
            String serialId = uri.getQueryParameter("serialId");
            ((Observable) Router.callMethod().setServicePath("ralvadex://draronoApp/automodel.core")
                    .setMethodValue("openSelectCarBySerialId")
                    .addMethodParams("key_activity", (Activity) webView.getContext())
                    .addMethodParams("key_serialId", uri.getQueryParameter("serialId"))
                    .addMethodParams("key_from", "")
                    .addMethodParams("key_paramKey", "selectCar")
                    .addMethodParams("key_saleState", uri.getQueryParameter("saleState"))
                    .addMethodParams("key_source", uri.getQueryParameter("source"))
                    .execute()).subscribe(new ResultConsumer() {
                @Override
                public void accept(Object o) throws Exception {
                    handleResult((Intent) o);
                }

                public void handleResult(Intent intent) throws Exception {
                    // The "selectCar" extra is handed to the page unchanged and may be null; no
                    // parsing happens here, unlike openCarModelSelector.
                    String result = intent.getStringExtra("selectCar");
                    String jsCallback = uri.getQueryParameter("jscallback");
                    // When the page gave no jscallback, the result is dropped.
                    if (!TextUtils.isEmpty(jsCallback)) {
                        String jsData = jsInterface.formatJsCall(jsCallback, result);
                        webView.loadUrl(jsData, EXTRA_HEADERS);
                    }
                }
            }, new ResultConsumer() {
                @Override
                public void accept(Object o) throws Exception {
                    handleError((Throwable) o);
                }

                // Errors from the route are swallowed without any reply to the page.
                public void handleError(Throwable t) throws Exception {

                }
            });

        }
    }

    /**
     * Finishes the activity only when the WebView sits in a BPWebViewActivity that is not already
     * finishing; in any other context nothing happens.
     */
    public void closeWebView(WebView webView) {
        if (webView != null && webView.getContext() != null) {
            if (webView.getContext() instanceof BPWebViewActivity) {
                Activity activity = (Activity) webView.getContext();
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }


    /**
     * Asks the page to evaluate getPayInfoForRalvadexApp() with tag "1", the tag onReceiveJsData
     * routes to startPay.
     */
    public void requestPayInfo(WebView webView, String jsCallbackFunction) {
        String data = jsInterface.buildJsResponse("getPayInfoForRalvadexApp()", "1");
        webView.loadUrl(data, EXTRA_HEADERS);
    }


    /**
     * Opens the QR scanner. A non-empty "result" extra goes through loadPage, so a URL is loaded
     * and any other text is shown as plain text.
     */
    public void startResultActivity(final WebView webView) {
        NativeFeatures.scanQrCode((Activity) webView.getContext())
                .subscribe(new ResultConsumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((Intent) o);
                    }

                    public void handleResult(Intent intent) throws Exception {
                        String result = intent.getStringExtra("result");
                        if (!TextUtils.isEmpty(result)) {
                            loadPage(webView, result);
                        }
                    }
                }, new ResultConsumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable t) throws Exception {

                    }
                });
    }

    /**
     * redirecturl is read before the bind flow starts. It is loaded only if the bind screen
     * returns a non-null Intent; without a login service nothing happens.
     */
    public void bindPhone(final WebView webView, String url) {
        final Uri uri = Uri.parse(url);
        final String redirectUrl = uri.getQueryParameter("redirecturl");
        if (ModuleServiceManager.getLoginService() != null) {
            // The Router result is cast to a raw Observable and null-checked, because the route
            // may return nothing.
            Observable observable2 = (Observable) Router.callMethod().setServicePath("ralvadex://draronoApp/login.core")
                    .setMethodValue("gonBindPhoneResult")
                    .addMethodParams("activity", (Activity) webView.getContext())
                    .execute();
            if (observable2 != null) {
                observable2.subscribe(new ResultConsumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((Intent) o);
                    }

                    public void handleResult(Intent data) throws Exception {
                        // A null Intent, which the bind flow can deliver, leaves the page where it
                        // is.
                        if (data != null && webView != null && !TextUtils.isEmpty(redirectUrl)) {
                            loadPage(webView, redirectUrl);
                        }
                    }
                }, new ResultConsumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });

            }
        }
    }

    /**
     * Routes "openCarModel" with level 3, sale state 3 and source 1. Without the car-model
     * service, or without an Observable from the route, the page gets no reply.
     */
    public void openCarModelSelector(final WebView webView, final String url) {
        if (ModuleServiceManager.getCarModelService() != null) {
            Observable observable2 = (Observable) Router.callMethod().setServicePath("ralvadex://draronoApp/automodel.core")
                    .setMethodValue("openCarModel")
                    .addMethodParams("key_activity", (Activity) webView.getContext())
                    .addMethodParams("key_from", "")
                    .addMethodParams("key_paramKey", "SelectCar")
                    .addMethodParams("key_level", 3)
                    .addMethodParams("key_saleState", 3)
                    .addMethodParams("key_source", 1)
                    .execute();
            if (observable2 != null) {
                observable2.subscribe(new ResultConsumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((Intent) o);
                    }

                    public void handleResult(Intent data) throws Exception {
                        // The "SelectCar" extra is JSON, parsed into SimpleCarInfo and reshaped
                        // into the keys the page expects: carId, carName, modelId, modelName and
                        // carYear.
                        String result = data.getStringExtra("SelectCar");
                        Uri uri = Uri.parse(url);
                        String jsCallback = uri.getQueryParameter("jscallback");
                        // Both the result and jscallback must be non-empty, or the selection is
                        // dropped.
                        if (!TextUtils.isEmpty(result) && !TextUtils.isEmpty(jsCallback)) {
                            Gson gson = new Gson();
                            SimpleCarInfo carInfo = gson.fromJson(result, SimpleCarInfo.class);
                            JSONObject data1 = new JSONObject();
                            data1.put("carId", Integer.valueOf(carInfo.carId));
                            data1.put("carName", carInfo.name);
                            data1.put("modelId", carInfo.mSerierId);
                            data1.put("modelName", carInfo.mSeriesName);
                            data1.put("carYear", carInfo.year);
                            String format = jsInterface.formatJsCall(jsCallback, data1.toString());
                            webView.loadUrl(format, EXTRA_HEADERS);
                        }
                    }
                }, new ResultConsumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable throwable) throws Exception {

                    }
                });

            }

        }

    }

    /**
     * Checks the car-model service, not a city service, before routing "openCity" with type 1.
     */
    public void openCitySelector(final WebView webView, final String url) {
        if (ModuleServiceManager.getCarModelService() != null) {
            Observable observable2 = (Observable) Router.callMethod().setServicePath("ralvadex://draronoApp/automodel.core")
                    .setMethodValue("openCity")
                    .addMethodParams("key_activity", (Activity) webView.getContext())
                    .addMethodParams("key_from", "")
                    .addMethodParams("key_paramKey", "SelectProvince")
                    .addMethodParams("key_type", 1)
                    .execute();
            if (observable2 != null) {
                observable2.subscribe(new ResultConsumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((Intent) o);
                    }

                    public void handleResult(Intent data) throws Exception {
                        String result = data.getStringExtra("SelectProvince");
                        Uri uri = Uri.parse(url);
                        String jsCallback = uri.getQueryParameter("jscallback");
                        if (!TextUtils.isEmpty(result) && !TextUtils.isEmpty(jsCallback)) {
                            JSONObject jResult = new JSONObject();
                            // Reshapes the "SelectProvince" JSON. For example
                            // {"cityId":"201","shortName":"A"} becomes
                            // {"cityId":"201","cityName":"A"}; optString turns a missing key into
                            // "".
                            JSONObject jCityJs = new JSONObject(result);
                            jResult.put("cityId", jCityJs.optString("cityId"));
                            jResult.put("cityName", jCityJs.optString("shortName"));
                            String format = jsInterface.formatJsCall(jsCallback, jResult.toString());
                            webView.loadUrl(format, EXTRA_HEADERS);
                        }
                    }
                }, new ResultConsumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable throwable) throws Exception {

                    }
                });

            }

        }
    }

    /**
     * Share parameters come from the query. Type 0 to 4 picks one single-share target in the
     * switch below, and any other value leaves the request with no single target.
     */
    public void share(final WebView webView, String url) throws Exception {
        Uri uri = Uri.parse(url);
        int type = LongParser.toInt(uri.getQueryParameter("type"));
        String title = Uri.decode(uri.getQueryParameter("title"));
        String content = Uri.decode(uri.getQueryParameter("text"));
        String netUrl = Uri.decode(uri.getQueryParameter("url"));
        String picUrl = Uri.decode(uri.getQueryParameter("imageurl"));
        String litePath = Uri.decode(uri.getQueryParameter("litePath"));
        String liteId = Uri.decode(uri.getQueryParameter("liteId"));
        int shareType = LongParser.toInt(uri.getQueryParameter("shareType"));
        // Sharing as a lite app needs both liteId and litePath to be non-empty.
        boolean isLiteApp = !TextUtils.isEmpty(liteId) && !TextUtils.isEmpty(litePath);

        ShareRequest shareRequest = new ShareRequest()
                .title(title)
                .content(content)
                .link(netUrl)
                .imgUrl(picUrl)
                .setLiteApp(isLiteApp)
                .setLitePath(litePath)
                .shareType(shareType)
                .appletId(liteId)
                .shareResult(new ShareButtonListener() {
                    @Override
                    public void onShareResult(ExtraBtnType shareTarget, boolean isSuccess) {
                        // Reports the result only while the host is set and canGoBack() is true,
                        // the same test isHostDetached uses, and only when the channel maps to a
                        // name.
                        if (uri != null && webViewHost != null && webViewHost.canGoBack()) {
                            String jsCallback = CommonUtils.urlDecodeSafely(uri.getQueryParameter("jscallback"));
                            String type = getShareChannelName(shareTarget);
                            if (!TextUtils.isEmpty(type)) {
                                // The payload is WebViewShareResult("0", channel, isSuccess) as
                                // JSON, sent to the URL-decoded jscallback.
                                WebViewShareResult webResult = new WebViewShareResult("0", type, isSuccess);

                                Gson gson = new Gson();
                                String data = gson.toJson(webResult);
                                if (!TextUtils.isEmpty(jsCallback)) {
                                    String jsRequest = jsInterface.formatJsCall(jsCallback, data);
                                    ErrorLogger.d("wpd", "jsRequest :["+jsRequest+"]");
                                    if (webView != null) {
                                        // This load passes no EXTRA_HEADERS, unlike the picker
                                        // callbacks.
                                        webView.loadUrl(jsRequest);
                                    }
                                }
                            }
                        }
                    }
                });

        switch (type) {
            case 0:
                shareRequest.singleShare(ExtraBtnType.WECHAT);
                break;
            case 1:
                shareRequest.singleShare(ExtraBtnType.WECHAT_MOMENT);
                break;
            case 2:
                shareRequest.singleShare(ExtraBtnType.QQ);
                break;
            case 3:
                shareRequest.singleShare(ExtraBtnType.QZONE);
                break;
            case 4:
                shareRequest.singleShare(ExtraBtnType.WEIBO);
                break;
            default:
                break;
        }
        // The context is cast to Activity, so a WebView outside an Activity throws from this
        // method.
        shareRequest.excute((Activity) webView.getContext());
        YLog.debug("type[%d],title[%s],content[%s],netUrl[%s],picUrl[%s]",
                type, title, content, netUrl, picUrl);
    }

    /**
     * Maps the five ExtraBtnType targets used in share() to lowercase channel strings. A null or
     * any other type gives "", which share() treats as "don't report".
     */
    private String getShareChannelName(ExtraBtnType shareBtnType) {
        String channelName = "";
        if (shareBtnType == null) {
            return channelName;
        }
        switch (shareBtnType) {
            case WEIBO:
                channelName = "sina";
                break;
            case WECHAT:
                channelName = "wxsession";
                break;
            case WECHAT_MOMENT:
                channelName = "wxtimeline";
                break;
            case QZONE:
                channelName = "qzone";
                break;
            case QQ:
                channelName = "qq";
                break;
            default:
                break;
        }
        return channelName;
    }

    /**
     * Shows a loading dialog when the logout starts and dismisses it on either outcome, then calls
     * jscallback with FLAG_SUCCESS or FLAG_FAILURE. A failure also shows a toast. Without a login
     * service the page gets no callback.
     */
    public void logout(final WebView webView, String url) throws Exception {
        Uri uri = Uri.parse(url);
        final String jscallback = uri.getQueryParameter("jscallback");
        if (ModuleServiceManager.getLoginService() != null) {
            ModelServiceUtil.doLogout(new Callback() {
                @Override
                public void onStart() {
                    if (webView != null) {
                        LoadingDialogs.show(webView.getContext(),
                                CommonUtils.getStringSafely(R.string.common_tuichu_zhong));
                    }
                }

                @Override
                public void onSuccess() {
                    if (webView != null) {
                        LoadingDialogs.dismiss(webView.getContext());
                    }
                    if (jsInterface != null) {
                        // jscallback comes straight from the query and may be null; formatJsCall
                        // receives it as is.
                        String jsRequest = jsInterface.formatJsCall(jscallback, FLAG_SUCCESS);
                        YLog.debug("jsRequest :[" + jsRequest + "]");
                        if (webView != null) {
                            webView.loadUrl(jsRequest);
                        }
                    }
                }

                @Override
                public void onFailure() {
                    if (webView != null) {
                        LoadingDialogs.dismiss(webView.getContext());
                    }
                    ToastUtils.show(CommonUtils.getStringSafely(R.string.common_tuichu_shibai));
                    if (jsInterface != null) {
                        String jsRequest = jsInterface.formatJsCall(jscallback, FLAG_FAILURE);
                        YLog.debug("jsRequest :[" + jsRequest + "]");
                        if (webView != null) {
                            webView.loadUrl(jsRequest);
                        }
                    }
                }
            });
        }
    }

    /**
     * A missing or non-numeric webviewType falls back to 0. Any exception, including the Activity
     * cast, is printed and swallowed, so a bad request just opens nothing.
     */
    public void openWebView(WebView webView, String url) {
        try {
            Uri uri = Uri.parse(url);
            String needUrl = Uri.decode(uri.getQueryParameter("url"));
            String webviewType = Uri.decode(uri.getQueryParameter("webviewType"));
            int currentWebviewType = 0;
            if (!TextUtils.isEmpty(webviewType)) {
                try {
                    currentWebviewType = Integer.parseInt(webviewType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            WebViewLauncher.open((Activity) webView.getContext(), needUrl, currentWebviewType);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Already logged in: the redirect loads at once. Otherwise the login screen opens, and the
     * redirect loads only if it returns a non-null Intent. An empty redirecturl means no load
     * either way.
     */
    public void requireLogin(final WebView webView, String url) throws Exception {
        Uri uri = Uri.parse(url);
        final String redirectUrl = uri.getQueryParameter("redirecturl");
        if (ModuleServiceManager.getLoginService() != null) {
            if (ModelServiceUtil.isLogin()) {
                if (!TextUtils.isEmpty(redirectUrl)) {
                    loadPage(webView, redirectUrl);
                }
            } else {
                Observable<Intent> observable = ModelServiceUtil.doLoginWithResult((Activity) webView.getContext());
                if (observable != null) {
                    observable.subscribe(new ResultConsumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            handleResult((Intent) o);
                        }

                        public void handleResult(Intent intent) throws Exception {
                            if (intent != null && webView != null && !TextUtils.isEmpty(redirectUrl)) {
                                loadPage(webView, redirectUrl);
                            }

                        }
                    }, new ResultConsumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            handleError((Throwable) o);
                        }

                        public void handleError(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                        }
                    });
                }
            }
        }


    }

    /**
     * Null and empty strings fail before the regex runs.
     */
    public boolean isValidUrl(String url) {
        return !TextUtils.isEmpty(url) && URL_PATTERN.matcher(url).matches();
    }

    /**
     * Entry point for values the page returns. A null tag throws NullPointerException in the
     * String switch, and any tag other than "0" or "1" is ignored.
     */
    public void onReceiveJsData(String msg, String tag) {
        YLog.debug("onReceiveJsData-msg=" + msg + "|tag=" + tag);
        if (isHostDetached()) {
            return;
        }
        switch (tag) {
            case FLAG_FAILURE:
                loadOrRefresh(msg);
                break;
            case FLAG_SUCCESS:
                startPay(msg);
                break;
            default:
                break;
        }
    }

    /**
     * Malformed JSON leaves payInfo null and nothing happens. The activity, pay type and callback
     * are set on the helper before pay(), so the outcome reaches payCallback. The helper is kept
     * so that release() can release it.
     */
    private void startPay(String msg) {
        RalvadexAppPayInfo payInfo = null;
        try {
            Gson gson = new Gson();
            payInfo = gson.fromJson(msg, RalvadexAppPayInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isHostDetached() || payInfo == null) {
            return;
        }
        payManager = PayHelper.getInstance();
        payManager.setActivity(webViewHost.getActivity());
        payManager.selectPayType(payInfo.payType);
        payManager.setPayCallback(payCallback);
        PayPayload payPayload = new PayPayload();
        payPayload.payload = payInfo.payInfo;
        payManager.pay(payInfo.payType, payPayload);
    }

    /**
     * 先判断是否要load，
     * 如果不为空道道，调setTitle，
     * 否则调用刷新
     */
    private void loadOrRefresh(final String url) {
        // Checked again inside the Runnable, because release() can run between posting and running
        // it.
        if (isHostDetached()) {
            return;
        }
        webViewHost.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isHostDetached()) {
                    return;
                }
                // A non-blank value, such as the page's custom meta content, becomes the title; a
                // blank one reloads the page instead.
                if (!CommonUtils.isBlank(url)) {
                    webViewHost.setTitle(url);
                } else {
                    webViewHost.refresh();
                }
            }
        });
    }

    /**
     * True after release() or whenever the host's canGoBack() returns false; every async reply
     * path gates on this.
     */
    private boolean isHostDetached() {
        return this.webViewHost == null || !webViewHost.canGoBack();
    }

    public void onShowFileChooser(ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        uploadMessageArray = callback;
        boolean isImageType = true;
        if (params != null && params.getAcceptTypes() != null
                && params.getAcceptTypes().length != 0
                && params.getAcceptTypes()[0].toLowerCase().contains("video")) {
            isImageType = false;
        }

        launchPicker(isImageType ? TYPE_IMAGE : TYPE_VIDEO);
    }

    /**
     * Same choice as onShowFileChooser, but for the single-Uri callback and a plain acceptType
     * string.
     */
    public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
        uploadMessage = callback;
        boolean isImageType = true;

        if (!TextUtils.isEmpty(acceptType) && acceptType.toLowerCase().contains("video")) {
            isImageType = false;
        }
        launchPicker(isImageType ? TYPE_IMAGE : TYPE_VIDEO);
    }

    /**
     * A null result becomes an empty array, which answers the chooser with no file. The callback
     * is then nulled, so each chooser request is answered once.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void deliverUploadResult(Uri result) {
        if (uploadMessageArray != null) {
            Uri[] results = null;
            if (result == null) {
                results = new Uri[0];
            } else {
                results = new Uri[] {
                        result
                };
            }
            uploadMessageArray.onReceiveValue(results);
            uploadMessageArray = null;
        }
    }

    /**
     * Returns at once when the host or its activity is gone. Image mode opens the gallery with
     * single selection, preview, a camera entry and GIFs; video mode goes straight to the camera.
     */
    private void launchPicker(int type) {
        if (webViewHost == null || webViewHost.getActivity() == null) {
            return;
        }
        Intent intent = null;
        if (type == TYPE_IMAGE) {
            intent = PictureSelector.create(webViewHost.getActivity())
                    .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                    .selectionMode(1)
                    .previewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .isGif(true)
                    .createIntent();
        } else if (type == TYPE_VIDEO) {
            intent = PictureSelector.create(webViewHost.getActivity())
                    .openCamera(com.luck.picture.lib.config.PictureMimeType.ofVideo())
                    .createIntent();
        }
        if (intent != null) {
            ActivityResultUtils.startForResult(webViewHost.getActivity(), intent)
                    .subscribe(new ResultConsumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            handleResult((Intent) o);
                        }

                        public void handleResult(Intent data) throws Exception {

                            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                            if (!ListUtils.isEmpty(selectList)) {
                                LocalMedia media = selectList.get(0);
                                String path = media.getPath();
                                Uri uri = Uri.fromFile(new File(path));
                                if (uploadMessageArray != null) {
                                    deliverUploadResult(uri);
                                } else if (uploadMessage != null) {
                                    uploadMessage.onReceiveValue(uri);
                                    uploadMessage = null;
                                }
                            } else {
                                // An empty selection still answers the pending callback, with null
                                // or an empty array.
                                if (uploadMessageArray != null) {
                                    deliverUploadResult(null);
                                } else if (uploadMessage != null) {
                                    uploadMessage.onReceiveValue(null);
                                    uploadMessage = null;
                                }
                            }

                        }
                    }, new ResultConsumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            handleError((Throwable) o);
                        }

                        // A failed picker also answers with no file.
                        public void handleError(Throwable throwable) throws Exception {
                            if (uploadMessageArray != null) {
                                deliverUploadResult(null);
                            } else if (uploadMessage != null) {
                                uploadMessage.onReceiveValue(null);
                                uploadMessage = null;
                            }
                        }
                    });
        }
    }

    /**
     * Releases the bridge and the pay helper and drops payCallback. Nulling webViewHost makes
     * isHostDetached true, so replies that arrive after this are ignored and launchPicker returns
     * early.
     */
    public void release() {
        if (jsInterface != null) {
            jsInterface.release();
        }

        if (payCallback != null) {
            payCallback = null;
        }

        if (payManager != null) {
            payManager.release();
        }
        webViewHost = null;
    }

    /**
     * 读取自定义配置的js
     */
    public void onPageFinished(final WebView view, String url) {
        // Runs after every finished page load, so each new page gets the same meta check.
        readCustomMeta(view);
    }

    private void readCustomMeta(WebView view) {
        if (jsInterface != null && view != null) {
            // Asks the page for the content of the meta tag named RalvadexCustom, with tag "0",
            // which onReceiveJsData sends to loadOrRefresh. Non-blank content becomes the title
            // and blank content triggers a refresh. With no such tag, querySelector returns null
            // and the expression throws inside the page.
            String metaConfigRequest = jsInterface.buildJsResponse("document.querySelector('meta[name=\"RalvadexCustom\"]').getAttribute('content')", "0");
            view.loadUrl(metaConfigRequest);
        }
    }

    public boolean openExternalUrl(Activity activity, String url) {
        //appwebview自己不做出处理直接交给系统处理外部协议
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // A missing handler or any other failure is printed only. The method still returns true,
        // so the caller treats the URL as handled either way.
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Lowercases the URL and checks it against each APP_SCHEMES prefix; a null url throws
     * NullPointerException.
     */
    public boolean isAppScheme(String url) {
        String lowUrl = url.toLowerCase();
        for(String scheme : APP_SCHEMES) {
            if(lowUrl.startsWith(scheme)) {
                return true;
            }
        }
        return false;
    }
}
