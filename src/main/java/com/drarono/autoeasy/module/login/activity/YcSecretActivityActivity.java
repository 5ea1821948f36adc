/*
 * A plain Activity that shows a fixed privacy-policy page in a WebView, with a back view that
 * simply finishes it.
 */
package com.drarono.autoeasy.module.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.drarono.autoeasy.module.login.R;

public class YcSecretActivityActivity extends Activity {
    private WebView webView;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, YcSecretActivityActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_yc_secret_activity);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        webView = (WebView) findViewById(R.id.webView);
        // The address is fixed in code, so callers of launch cannot choose the page.
        webView.loadUrl("http://i.m.portal.example/AuthenService/Register/PrivacyPolicy.html?from=app");
    }

}
