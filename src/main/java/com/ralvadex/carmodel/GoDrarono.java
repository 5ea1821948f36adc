/*
 * Shows a small centred prompt window whose title, message and button labels come from a
 * YCFastConfig passed as a Parcelable extra. start launches it only for a non-null config that
 * reports itself available. onCreate sizes the window, binds the views and reads the config; any
 * failure there closes the activity. The enter button opens the config's enterUrl through a VIEW
 * intent and closes; cancel just closes.
 */
package com.ralvadex.carmodel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvadex.libcommon.tools.CommonUtils;

public class GoDrarono extends AppCompatActivity implements View.OnClickListener {

    private Button enterButton;
    private Button cancelButton;
    private TextView titleView;
    /**
     * Set in onCreate and read later by onClick for enterUrl, so the click handler depends on
     * onCreate having stored it.
     */
    YCFastConfig config;
    private TextView contentView;

    public static void start(Context context,YCFastConfig config) {
        // Returns silently for a null or unavailable config, so callers get no signal that nothing
        // opened.
        if (config == null || !config.isAvailable()) return;
        Intent starter = new Intent(context, GoDrarono.class);
        starter.putExtra("data", config);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, so this call has to stay ahead
        // of it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        WindowManager.LayoutParams wpt = window.getAttributes();
        // 295 by 197 dp, converted to pixels and centred, makes the activity appear as a
        // fixed-size popup.
        wpt.width = CommonUtils.dpToPx(295.0F);
        wpt.height = CommonUtils.dpToPx(197.0F);
        wpt.gravity = Gravity.CENTER;
        window.setAttributes(wpt);

        setContentView(R.layout.carmodel_activity_go_drarono);

        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (TextView) findViewById(R.id.tv_content);
        enterButton = (Button) findViewById(R.id.btn_enter);
        enterButton.setOnClickListener(this);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(this);
        // Views are found before this block because bindConfig writes into them. A missing extra
        // gives a null config, bindConfig then throws NullPointerException, and the catch finishes
        // the activity.
        try {
            config = getIntent().getParcelableExtra("data");
            bindConfig(config);
        } catch (Exception e) {
            finish();
        }
    }

    private void bindConfig(YCFastConfig config) {
        contentView.setText(config.content);
        titleView.setText(config.title);
        cancelButton.setText(config.cancelText);
        enterButton.setText(config.enterText);
    }

    @Override
    public void onClick(View v) {
        if (v == enterButton) {
            // finish runs whether or not openUrl found an app, because openUrl catches its own
            // failures.
            openUrl(config.enterUrl);
            finish();
        } else if (v == cancelButton) {
            finish();
        }
    }

    public void openMarket(String packageName) {
        try {
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "未安装应用市场", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * If starting the VIEW intent throws, for example when no installed app handles the URI, the
     * exception is caught and a toast says no app can perform the download.
     */
    public void openUrl(String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it);
        } catch (Exception e) {
            Toast.makeText(this, "没有可执行下载的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
