/*
 * Inflates a fixed layout into this relative layout and turns a tap anywhere on it into an intent
 * that asks the system to open a fixed URI.
 */
package com.ralvadex.libcommon.widgets;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.ui.R;

public class BaiduChannelView extends RelativeLayout implements View.OnClickListener {
    public BaiduChannelView(Context context) {
        super(context);
        initView();
    }

    public BaiduChannelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        ResourceUtils.inflate(getContext(), R.layout.ui_channelback_baidu_layout, this, true);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        try {
            Intent intent = new Intent();
            intent.setData(Uri.parse("baiduboxapp://donothing"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The new-task flag is needed because the view's context may not be an activity; if no
            // app handles the URI, the exception is caught and only printed, so the tap does
            // nothing.
            getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
