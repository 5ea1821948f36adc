/*
 * Test screen that loads a remote page into a WebView and shows a parsed double as text.
 */
package cn.mf.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.widget.TextView;

import cn.mf.app.R;

public class SchemeTestActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scheme_test);


        WebView webviewScheme = (WebView) findViewById(R.id.webview_scheme);
        webviewScheme.loadUrl("http://203.0.113.54/schema.html");


        TextView tvDouble = (TextView) findViewById(R.id.tv_double);
        double d1 = Double.parseDouble("13.3333333");
        // Concatenating with an empty string formats through Double.toString, so the label reads
        // 13.3333333.
        tvDouble.setText(d1 + "");
    }
}
