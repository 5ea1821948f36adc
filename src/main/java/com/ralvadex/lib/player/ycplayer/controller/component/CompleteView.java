/*
 * An end-of-playback component for the dueeeke controller. It is a dimmed full-size layer with a
 * centred replay text and a top-start back text, hidden until the play state reaches 5. The
 * ControlWrapper given to attach drives replay and the full-screen toggle. The back text either
 * leaves full screen or goes to the ClickEventListener. Play-state calls decide whether the layer
 * shows, and player-state calls then adjust the back text while it is up.
 */
package com.ralvadex.lib.player.ycplayer.controller.component;

import android.app.Activity;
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

import player.ActivityUtil;
import player.ClickEventListener;

/** Shown when the video has played to its end: replay, and back outside full screen when asked. */
public class CompleteView extends FrameLayout implements IControlComponent {
    private ControlWrapper controlWrapper;
    private ClickEventListener clickEvent;
    /**
     * When true, back also shows outside full screen.
     */
    private boolean showBackIconWhenNormal;
    private final TextView backView;

    public CompleteView(@NonNull Context context) {
        super(context);
        setVisibility(GONE);
        setBackgroundColor(0x99000000);
        // Clickable, so taps on the dimmed layer stop here instead of reaching the views below.
        setClickable(true);
        TextView replayView = new TextView(context);
        replayView.setText("重播");
        replayView.setTextColor(Color.WHITE);
        replayView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlWrapper != null) {
                    // Passes true to replay, where ErrorView's retry passes false.
                    controlWrapper.replay(true);
                }
            }
        });
        addView(replayView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        backView = new TextView(context);
        backView.setText("返回");
        backView.setTextColor(Color.WHITE);
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no Activity found for this context, the tap is ignored.
                Activity activity = ActivityUtil.getActivity(getContext());
                if (activity == null) {
                    return;
                }
                // In full screen, back only leaves full screen; outside it, the listener handles
                // back.
                if (controlWrapper != null && controlWrapper.isFullScreen()) {
                    controlWrapper.toggleFullScreen(activity);
                } else if (clickEvent != null) {
                    clickEvent.onBackClick(activity);
                }
            }
        });
        addView(backView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    public void setShowBackIconWhenNormal(boolean show) {
        showBackIconWhenNormal = show;
    }

    public void setClickEvent(ClickEventListener clickEvent) {
        this.clickEvent = clickEvent;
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
        if (playState == 5) {
            setVisibility(VISIBLE);
            // Brought to front so it covers the other components.
            bringToFront();
            boolean full = controlWrapper != null && controlWrapper.isFullScreen();
            backView.setVisibility(full || showBackIconWhenNormal ? VISIBLE : GONE);
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Only while shown: player state 11 or the flag keeps back visible, so a change of screen
        // mode on the end panel updates it.
        if (getVisibility() == VISIBLE) {
            backView.setVisibility(playerState == 11 || showBackIconWhenNormal ? VISIBLE : GONE);
        }
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
