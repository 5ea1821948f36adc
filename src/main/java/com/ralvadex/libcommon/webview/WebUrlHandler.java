/*
 * Decides for a url met by a WebView whether the app handles it itself (returns true) or leaves
 * loading to the WebView (returns false). The checks run in order. An empty url is not handled,
 * and a tel: url is dialled through the bridge. An app url may first require login; otherwise its
 * path selects one WebViewJsBridge action, and the router takes any path that matches none. Other
 * app schemes open externally. A valid web url gets its cookies synced and is left to the WebView.
 */
package com.ralvadex.libcommon.webview;

import carmodel.presenter.CookieSync;
import carmodel.presenter.ResultConsumer;
import carmodel.presenter.UrlSchemes;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.ralvadex.libcommon.tools.RouterUtils;
import com.drarono.router.Router;

import io.reactivex.Observable;

public class WebUrlHandler {
    public static boolean handleUrl(final Activity context, final WebView webView, final String url, final WebViewJsBridge webViewJsBridge) {
        // Null and empty urls both return false.
        if (TextUtils.isEmpty(url)) return false;
        else if (url.startsWith("tel:")) {
            webViewJsBridge.dialPhone(context, url);
            return true;
        } else if (UrlSchemes.isAppUrl(url)) {
            try {
                // Login is required first only when the isneedlogin query parameter is exactly
                // "1".
                boolean checkLoginFirst = TextUtils.equals(Uri.parse(url).getQueryParameter("isneedlogin"), "1");
                // The login state is queried only when checkLoginFirst is true, because the &&
                // stops at a false left side.
                if (checkLoginFirst && !(Boolean) Router.callMethod().setServicePath("ralvadex://draronoApp/login.core").setMethodValue("checkLogin").execute()) {
                    // On login success the original url is loaded again in the web view if the
                    // bridge accepts it as valid, and is otherwise routed; a login failure does
                    // nothing.
                    Observable observable = (Observable) Router.callMethod().setServicePath("ralvadex://draronoApp/login.core").setMethodValue("goLoginGuideResult").addMethodParams("activity", context).execute();
                    if (observable != null) {
                        observable.subscribe(new ResultConsumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                onLoginSuccess((Intent) o);
                            }

                            public void onLoginSuccess(Intent data) throws Exception {
                                if (webView != null) {
                                    if (webViewJsBridge.isValidUrl(url)) {
                                        webView.loadUrl(url);
                                    } else {
                                        RouterUtils.buildUriRouter(url).go(webView.getContext());
                                    }
                                }
                            }
                        }, new ResultConsumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                onLoginFailure((Throwable) o);
                            }

                            public void onLoginFailure(Throwable e) throws Exception {
                                //登录失败
                            }
                        });
                    }
                } else {
                    // Dispatch goes by path, but isPayUrl is given the full url while every other
                    // check gets urlPath.
                    String urlPath = UrlSchemes.getUrlPath(url);
                    if (UrlSchemes.isLoginUrl(urlPath)) {
                        webViewJsBridge.requireLogin(webView, url);
                    } else if (UrlSchemes.isCommWebviewUrl(urlPath)) {
                        //打开webview
                        webViewJsBridge.openWebView(webView, url);
                    } else if (UrlSchemes.isBindPhoneUrl(urlPath)) {
                        //绑定手机
                        webViewJsBridge.bindPhone(webView, url);
                    } else if (UrlSchemes.isPayUrl(url)) {
                        //调取支付
                        webViewJsBridge.requestPayInfo(webView, url);
                    } else if (UrlSchemes.isLoginBindPhoneUrl(urlPath)) {
                        // Login-and-bind-phone paths take the same requireLogin action as plain
                        // login paths.
                        webViewJsBridge.requireLogin(webView, url);
                    } else if (UrlSchemes.isQrCodeUrl(urlPath)) {
                        webViewJsBridge.startResultActivity(webView);
                    } else if (UrlSchemes.isQuitLoginUrl(urlPath)) {
                        webViewJsBridge.logout(webView, url);
                    } else if (UrlSchemes.isShareUrl(urlPath)) {
                        webViewJsBridge.share(webView, url);
                    } else if (UrlSchemes.isSelectCarProvinceUrl(urlPath)) {
                        //车款无忧选择城市
                        webViewJsBridge.openCitySelector(webView, url);
                    } else if (UrlSchemes.isSelectCarByBrandUrl(urlPath)) {
                        //车款无忧 选择配置二级页面-车型
                        webViewJsBridge.openCarModelSelector(webView, url);
                    } else if (UrlSchemes.isSelectCarBySerialUrl(urlPath)) {
                        //车款无忧 选择配置三级页面-配置
                        webViewJsBridge.openSelectCar(webView, url);
                    } else if (UrlSchemes.isCloseCurrentPageUrl(urlPath)) {
                        webViewJsBridge.closeWebView(webView);
                    } else {
                        // An app url whose path matches none of the checks is passed to the router
                        // with the web view's context.
                        RouterUtils.buildUriRouter(url).go(webView.getContext());
                    }
                }
                // Every app url is reported as handled, including while a login flow is still
                // pending.
                return true;
            } catch (Exception e) {
                // An exception is printed, and the url is still reported as handled.
                e.printStackTrace();
                return true;
            }

        } else if (webViewJsBridge.isAppScheme(url)) {
            //跳转到特殊app的 scheme
            webViewJsBridge.openExternalUrl(context, url);
            return true;
        } else if (webViewJsBridge.isValidUrl(url)) {
            //同步cookie
            CookieSync.syncCookies(url);
            // The cookies are synced first, and false then leaves the actual load to the WebView.
            return false;
        }
        // A url matching none of the checks is not handled.
        return false;
    }
}
