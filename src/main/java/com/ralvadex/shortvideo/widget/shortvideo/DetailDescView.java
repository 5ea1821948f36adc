/*
 * A scrolling panel that shows a video's description text with a close button, and reports close
 * taps to a ControllerCallback set by the caller.
 */
package com.ralvadex.shortvideo.widget.shortvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralvadex.shortvideo.R;

public class DetailDescView extends ScrollView {

    private ControllerCallback closeListener;
    private String desc;
    private TextView descView;

    public DetailDescView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Attaches the inflated layout as this ScrollView's content; ScrollView accepts one direct
        // child, so the layout must have a single root. initViews depends on this having run.
        LayoutInflater.from(context).inflate(R.layout.shortvideo_view_video_desc, this, true);
        initViews();
    }

    public DetailDescView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DetailDescView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void initViews() {
        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set the close button does nothing.
                if (closeListener != null)
                    closeListener.onCloseClick(DetailDescView.this);
            }
        });
        descView = (TextView) findViewById(R.id.tv_desc);
    }

    public void setDesc(String desc) {
        this.desc = desc;
        descView.setText(desc);
    }

    /**
     * Returns the string last passed to setDesc, not the TextView's current text; null before any
     * setDesc.
     */
    public String getDesc() {
        return desc;
    }

    public void setOnCloseBtnClickListener(ControllerCallback listener) {
        closeListener = listener;
    }
}
