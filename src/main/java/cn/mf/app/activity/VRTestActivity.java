/*
 * Test screen that loads two panorama pages for the same model id, 2573, into the top and bottom
 * BpWebViews of its layout.
 */
package cn.mf.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.mf.app.R;

import com.ralvadex.libcommon.webview.BpWebView;

public class VRTestActivity extends Activity {

    private static final String CHARSET_NAME = "UTF-8";
    private static final char[] BASE64_ALPHABET = ("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
            + "0123456789+/").toCharArray();
    private static final String API_PATH_KEY = "YOUR_KEY";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vr_test);
        final BpWebView topWebView = (BpWebView)findViewById(R.id.webview_top);
        final BpWebView bottomWebView = (BpWebView)findViewById(R.id.webview_bottom);
        // The bottom page also passes the c, app_ver and isNew query parameters; the top page
        // passes only modelId.
        bottomWebView.loadUrl("https://vr.example/vr/PanoOutIndex.html?modelId=2573&c=a&app_ver=10.9.0&isNew=1");
        topWebView.loadUrl("http://photo.example/Photo/PanoOutIndex/?modelId=2573");
    }
}
