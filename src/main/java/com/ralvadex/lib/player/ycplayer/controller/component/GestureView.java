/*
 * A centre layer, hidden at first, holding a text on a dim background, for the dueeeke controller.
 * Its play-state and lock calls only ever hide it; none of its callbacks shows it.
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

/**
 * The centre panel of swipe gestures (seek time, volume, brightness). It hides when the video
 * stops or the controller locks.
 */
public class GestureView extends FrameLayout implements IControlComponent {
    private ControlWrapper controlWrapper;
    /**
     * Centred, wraps its content, white text on translucent black.
     */
    private final TextView textView;

    public GestureView(@NonNull Context context) {
        super(context);
        setVisibility(GONE);
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(0x99000000);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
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
        // States 3, 4, 6 and 7 leave it as it is; any other state hides it.
        if (playState != 3 && playState != 4 && playState != 6 && playState != 7) {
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
        // Locking hides it; unlocking does not show it again.
        if (isLocked) {
            setVisibility(GONE);
        }
    }
}
