package com.ralvadex.lib.player.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The centre panel shown while the position is dragged: the time, the position as a bar (unless
 * a thumbnail of the frame is shown instead) and the thumbnail.
 */
public class VideoProgressLayout extends LinearLayout {
    private final ImageView thumbnailView;
    private final TextView timeView;
    private final ProgressBar progressBar;
    private boolean progressVisible = true;
    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public VideoProgressLayout(Context context) {
        this(context, null);
    }

    public VideoProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0x99000000);
        thumbnailView = new ImageView(context);
        addView(thumbnailView);
        timeView = new TextView(context);
        timeView.setTextColor(Color.WHITE);
        addView(timeView);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    /** visible: the bar shows (no thumbnails for this video). */
    public void setProgressVisibility(boolean visible) {
        progressVisible = visible;
        progressBar.setVisibility(visible ? VISIBLE : GONE);
        thumbnailView.setVisibility(visible ? GONE : VISIBLE);
    }

    public void setThumbnail(Bitmap bitmap) {
        thumbnailView.setImageBitmap(bitmap);
    }

    public void setTimeText(String text) {
        timeView.setText(text);
    }

    public void setProgress(int percent) {
        progressBar.setProgress(percent);
    }

    /** Shows the panel for a moment. */
    public void show() {
        setVisibility(VISIBLE);
        removeCallbacks(hide);
        postDelayed(hide, 1000);
    }
}
