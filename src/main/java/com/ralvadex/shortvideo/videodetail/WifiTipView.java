/*
 * A full-size overlay with pause and continue buttons, shown over a ShortVideoView. Either button
 * acts only when setVideoView has been called. It then tells the PlayStateListener the tip is
 * gone, turns the tip off in WifiTipManager, and records the choice in
 * PlayerFlags.continuePlayWithoutWifi. Every click then removes the overlay from its parent. When
 * a video view is set, setPlayStateListener or setPresenter must also be called before a click.
 */
package com.ralvadex.shortvideo.videodetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import common.PlayStateListener;

import com.ralvadex.libcommon.tools.WifiTipManager;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.shortvideo.R;
import com.ralvadex.shortvideo.finals.PlayerFlags;
import com.ralvadex.shortvideo.widget.shortvideo.ShortVideoView;

public class WifiTipView extends FrameLayout implements View.OnClickListener {

    private ShortVideoView videoView;
    private PlayStateListener playStateListener;

    public WifiTipView(Context context) {
        this(context, null);
    }

    public WifiTipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WifiTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = ResourceUtils.inflateView(context, R.layout.shortvideo_view_wifi_tip, this);
        view.findViewById(R.id.tv_pause).setOnClickListener(this);
        view.findViewById(R.id.tv_continue_play).setOnClickListener(this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Setting a listener, even null, makes the view clickable, so the overlay takes taps
        // instead of letting them reach views beneath it.
        setOnClickListener(null);
    }

    @Override
    public void onClick(View v) {
        // Any id other than tv_pause is treated as continue; only the two buttons registered in
        // initView reach this method.
        if (v.getId() == R.id.tv_pause) {
            if (videoView != null) {
                videoView.pauseIfPlaying();
                playStateListener.onTipShowing(false);
                WifiTipManager.getInstance().setNeedShowTip(false);
                // A static flag, set to false on pause and true on continue, so the choice
                // outlasts this view.
                PlayerFlags.continuePlayWithoutWifi = false;
            }
        } else {
            if (videoView != null) {
                videoView.continuePlay();
                playStateListener.onTipShowing(false);
                WifiTipManager.getInstance().setNeedShowTip(false);
                PlayerFlags.continuePlayWithoutWifi = true;
            }
        }
        ((ViewGroup) getParent()).removeView(this);
    }

    public void setVideoView(ShortVideoView videoView) {
        this.videoView = videoView;
    }

    /**
     * Same as setPlayStateListener.
     */
    public void setPresenter(PlayStateListener presenter) {
        setPlayStateListener(presenter);
    }

    public void setPlayStateListener(PlayStateListener playStateListener) {
        this.playStateListener = playStateListener;
    }
}
