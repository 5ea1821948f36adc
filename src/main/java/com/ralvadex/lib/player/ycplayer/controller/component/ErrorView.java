/*
 * A black full-size layer with a centred failure message. It shows when the play state becomes -1
 * and hides again at state 0. Tapping anywhere on it hides it and asks the attached ControlWrapper
 * to replay, passing false.
 */
package com.ralvadex.lib.player.ycplayer.controller.component;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;

/** Shown when playback failed: tapping it tries again from where it stopped. */
public class ErrorView extends FrameLayout implements IControlComponent {
    private ControlWrapper controlWrapper;

    public ErrorView(@NonNull Context context) {
        super(context);
        setVisibility(GONE);
        setBackgroundColor(Color.BLACK);
        // Taps on the layer are taken here rather than by views behind it.
        setClickable(true);
        TextView message = new TextView(context);
        message.setText("视频加载失败，点击重试");
        message.setTextColor(Color.WHITE);
        addView(message, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hidden first, so it goes away even when no wrapper is attached.
                setVisibility(GONE);
                if (controlWrapper != null) {
                    controlWrapper.replay(false);
                }
            }
        });
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Brought to front before showing so it covers the other components; states other than -1
        // and 0 leave the visibility as it is.
        if (playState == -1) {
            bringToFront();
            setVisibility(VISIBLE);
        } else if (playState == 0) {
            setVisibility(GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
