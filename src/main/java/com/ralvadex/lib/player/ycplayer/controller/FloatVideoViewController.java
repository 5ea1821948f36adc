/*
 * Runs the overlay for a small floating player: it shows an optional text cover, turns clicks into
 * two callbacks and shows or hides a loading tip based on play-state numbers. Clicks on the close
 * button go to onCloseClick, and clicks anywhere else on the controller go to onViewClick, both
 * through the listener given to setOnActionClick. With no listener set, clicks are ignored. The
 * network warning is always declined.
 */
package com.ralvadex.lib.player.ycplayer.controller;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import playerkit.PlayStateUtil;

import com.ralvadex.lib.player.R;
import com.dueeeke.videoplayer.controller.BaseVideoController;

public class FloatVideoViewController extends BaseVideoController implements View.OnClickListener{

    private static final String LOG_TAG = "FloatVideoViewControlle";
    private TextView coverView;
    private ImageView closeButton;
    private ActionClickListener actionClickListener;
    private RelativeLayout loadingTipLayout;

    public FloatVideoViewController(@NonNull Context context) {
        this(context, null);
    }

    public FloatVideoViewController(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passes -1 as defStyleAttr, so both shorter constructors end up in the three-argument
        // one.
        this(context, attrs, -1);
    }

    /**
     * Looks up the cover, close button and loading tip once the superclass constructor returns. It
     * then registers this object as click listener on both the whole controller and the close
     * button, which is what lets onClick tell the two apart.
     */
    public FloatVideoViewController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        coverView = findViewById(R.id.video_player_cover);
        closeButton = findViewById(R.id.iv_close);
        this.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        loadingTipLayout = findViewById(R.id.rl_tip_loading);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.videoplayer_yc_controller_float_controller;
    }

    @Override
    public void onClick(View v) {
        // Compares view identity: any click reaching this method whose source is not closeButton
        // counts as a click on the player view.
        if(v == closeButton){
            if(actionClickListener!= null){
                actionClickListener.onCloseClick();
            }
        }else{
            if(actionClickListener!= null){
                actionClickListener.onViewClick();
            }
        }
    }

    /**
     * Sets the text before making the cover visible. hideCover drops the cover from layout with
     * GONE but leaves its text in place.
     */
    public void showCover(String title){
        coverView.setText(title);
        coverView.setVisibility(VISIBLE);
    }

    public void hideCover(){
        coverView.setVisibility(GONE);
    }

    @Override
    public boolean showNetWarning() {
        return false;
    }

    public interface ActionClickListener{
        void onViewClick();
        void onCloseClick();
    }

    public void setOnActionClick(ActionClickListener listener){
        this.actionClickListener = listener;
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        Log.d(LOG_TAG, "onPlayStateChanged: "+
                PlayStateUtil.getPlayStateName(playState));
        // Only state 6 shows the loading tip. States -1, 3 and 7 hide it, and any other state
        // leaves it as it was.
        switch (playState) {
            case -1:
                loadingTipLayout.setVisibility(GONE);
                break;
            case 3:
                loadingTipLayout.setVisibility(GONE);
                break;
            case 6:
                loadingTipLayout.setVisibility(VISIBLE);
                break;
            case 7:
                loadingTipLayout.setVisibility(GONE);
                break;

        }
    }
}
