/*
 * A video progress bar with a time label row: the player pushes progress and duration through
 * updateProgress, the user drags the bar, and the final position is handed to a ProgressListener
 * through onSeek. While a drag is under way the tracking flag makes updateProgress a no-op, so
 * playback updates do not pull the thumb from under the finger. The label row and the thumb are
 * shown during touches and replaced by an empty drawable otherwise. Values are formatted as
 * milliseconds.
 */
package com.ralvadex.shortvideo.widget.shortvideo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarono.autofast.R;

import java.util.Locale;

public class ShortVideoProgressSeekBarView extends LinearLayout {

    /**
     * Factor between listener or player units and the bar's internal units; at 1 they are the
     * same.
     */
    public static final int PROGRESS_SCALE = 1;
    @BindView(R.layout.carmodel_fragment_rank_popularity)
    TextView mNewsTvVideoProgress;
    @BindView(R.layout.carmodel_fragment_rank_appraise)
    TextView mNewsTvVideoDuration;
    @BindView(R.layout.carmodel_fragment_pick_car_task)
    SeekBarClickUnable mSeekBar;
    @BindView(R.layout.carmodel_fragment_filtrate_car) LinearLayout mLlyProgressTxt;

    private boolean tracking;
    private long duration;
    private ProgressListener listener;

    /**
     * True means values are milliseconds and are divided by 1000 before formatting; false sends
     * them straight to formatHms as seconds.
     */
    private boolean secondsFormat = true;
    private Drawable emptyThumb;
    private Drawable thumb;

    public ShortVideoProgressSeekBarView(Context context) {
        super(context);
        init(context);
    }

    public ShortVideoProgressSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShortVideoProgressSeekBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, com.ralvadex.shortvideo.R.layout.shortvideo_video_progress_seekbar, this);
        ButterKnife.bind(this);
        // Keeps the original thumb so hideLabel can swap in an empty ShapeDrawable and showLabel
        // can restore it.
        thumb = mSeekBar.getThumb();
        emptyThumb = new ShapeDrawable();
        mSeekBar.setProgress(0);
        // Taps that never become drags end through onTouchEnd here; drags that reach the SeekBar's
        // own handling end through onStopTrackingTouch below, which also reports onSeek. Both
        // start paths call showLabel, and each call reports onStartTracking.
        mSeekBar.setListener(new SeekBarClickUnable.TouchListener() {
            @Override
            public void onTouchStart(SeekBar seekBar) {
                showLabel();
            }

            @Override
            public void onTouchEnd(SeekBar seekBar) {
                hideLabel();
                if (listener != null)
                    listener.onStopTracking();
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setText(progress / PROGRESS_SCALE);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
                showLabel();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tracking = false;
                hideLabel();
                if (listener != null)
                    listener.onSeek(mSeekBar.getProgress() / PROGRESS_SCALE);
            }
        });
        hideLabel();
    }

    public void setProgress(int progress) {
        progress = Math.max(0, progress);
        mSeekBar.setProgress(progress * PROGRESS_SCALE);
    }

    public void updateProgress(int progress, int duration) {
        // A non-positive duration is ignored, leaving the old max in place.
        if (tracking || duration <= 0) {
            return;
        }
        this.duration = duration * PROGRESS_SCALE;
        progress = Math.max(0, progress);
        mSeekBar.setMax((int) this.duration);
        mSeekBar.setProgress(progress * PROGRESS_SCALE);
    }

    private void setText(int progress) {
        mNewsTvVideoProgress.setText(formatTime(progress));
        mNewsTvVideoDuration.setText(formatTime(this.duration / PROGRESS_SCALE));
    }

    private String formatTime(long second) {
        if (secondsFormat) {
            return formatMs((int) second);
        } else {
            return formatHms(second);
        }
    }

    /**
     * Example: 3725 seconds gives 01:02:05, while 75 seconds gives 01:15 since the hour part is
     * dropped when zero. The fixed locale keeps the digits the same on every device.
     */
    private static String formatHms(long second) {
        final long hour = second / 3600;
        final int minute = (int) (second % 3600 / 60);
        final int sec = (int) (second % 60);
        if (hour > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, sec);
        } else {
            return String.format(Locale.CHINA, "%02d:%02d", minute, sec);
        }

    }

    private static String formatMs(long time) {
        // Integer division drops the sub-second part, so 75999 ms shows as 01:15.
        final long second = time / 1000;
        return formatHms(second);
    }

    public void showThumb() {
        applyNormalThumb();
    }

    /**
     * Leaves the label and thumb visible while the user is still dragging.
     */
    public void hideThumbIfIdle() {
        if (tracking)
            return;
        hideLabel();
    }

    private void applyNormalThumb() {
        mSeekBar.setThumb(thumb);
    }

    private void hideLabel() {
        mSeekBar.setThumb(emptyThumb);
        mLlyProgressTxt.setVisibility(GONE);
    }


    private void showLabel() {
        mSeekBar.setThumb(thumb);
        mLlyProgressTxt.setVisibility(VISIBLE);
        if (listener != null) {
            listener.onStartTracking();
        }
    }

    public ShortVideoProgressSeekBarView setListener(ProgressListener listener) {
        this.listener = listener;
        return this;
    }

    public interface ProgressListener {
        void onSeek(int progress);

        void onStartTracking();

        void onStopTracking();
    }
}
