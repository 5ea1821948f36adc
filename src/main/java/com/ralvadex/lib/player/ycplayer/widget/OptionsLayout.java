/*
 * Shows an optional title above a ListView whose adapter and click listener come from the caller
 * through setOptions. Visibility changes and touches are fed to an AutoHideHandler.
 */
package com.ralvadex.lib.player.ycplayer.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import common.AutoHideHandler;

import com.ralvadex.lib.player.R;

public class OptionsLayout extends FrameLayout {
    ListView optionsList;
    TextView titleView;
    private AutoHideHandler autoHideHandler = new AutoHideHandler(this);

    public OptionsLayout(Context context) {
        this(context, null);
    }

    public OptionsLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public OptionsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.videoplayer_yc_options_layout, this);
        titleView = findViewById(R.id.tv_option_title);
        optionsList = findViewById(R.id.lv_options);
        // 防止点击穿透
        this.setClickable(true);
    }


    public void setOptions(String title, BaseAdapter adapter, AdapterView.OnItemClickListener listener) {
        // A null or empty title hides the header with GONE, so the list moves up into its space.
        if(TextUtils.isEmpty(title)) {
            titleView.setText("");
            titleView.setVisibility(GONE);
        } else {
            titleView.setText(title);
            titleView.setVisibility(VISIBLE);
        }
        // Each call replaces any earlier adapter and listener.
        optionsList.setAdapter(adapter);
        optionsList.setOnItemClickListener(listener);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Every visibility change, showing or hiding, clears any pending message 100 and queues a
        // new one 3000 ms later, so the delay restarts on each call.
        autoHideHandler.removeMessages(100);
        autoHideHandler.sendEmptyMessageDelayed(100, 3000L);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (autoHideHandler != null) {
            autoHideHandler.onUserTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
