/*
 * Deep-link constants for the login module's agreement pages. Each one opens the app's web view
 * route, and its url query parameter names the page to load.
 */
package com.drarono.autoeasy.module.login;

public class AgreementUrls {
    public static final String LICENSE_WEBVIEW_URL =
            "ralvadex.yicheapp://drarono.app/comm.webview?url=http://h5.autoportal.example/htmls/licence.html";
    public static final String LICENSE_URL =
            "ralvadex.yicheapp://drarono.app/comm.webview?url=http://m.autoportal.example/AuthenService/Register/Licence.html?from=app";
    public static final String IDENTIFICATION_POLICY_URL =
            "ralvadex.yicheapp://drarono.app/comm.webview?url=http://m.autoportal.example/AuthenService/Register/IdentificationPolicy.html?from=app";
    public static final String PRIVACY_POLICY_URL =
            "ralvadex.yicheapp://drarono.app/comm.webview?url=http://m.autoportal.example/AuthenService/Register/PrivacyPolicy.html?from=app";
    /**
     * Holds the same string as LICENSE_WEBVIEW_URL, so either constant opens the same page.
     */
    public static final String LICENSE_H5_URL =
            "ralvadex.yicheapp://drarono.app/comm.webview?url=http://h5.autoportal.example/htmls/licence.html";
}
