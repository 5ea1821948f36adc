/*
 * Overlay offering replay and, when a next video is set, playing it. Both text views forward
 * clicks to the controller given by setListener and do nothing until one is set. setNextModel
 * decides whether the next view shows and what it says. The overlay starts hidden, and nothing in
 * this class makes it visible.
 */
package com.ralvadex.lib.player.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.lib.player.bean.PlayParams;
import com.ralvadex.lib.player.view.controller.VodControllerBase;

/** Shown when a video ends: replay it, or play the next one of the list (its name shows). */
public class BaseNextPlayView extends LinearLayout {
    private VodControllerBase controller;
    private PlayParams nextModel;
    private final TextView nextView;

    public BaseNextPlayView(Context context) {
        this(context, null);
    }

    public BaseNextPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Translucent black (alpha 0x99) so the last video frame stays visible behind the labels.
        setBackgroundColor(0x99000000);
        TextView replayView = new TextView(context);
        replayView.setTextColor(Color.WHITE);
        replayView.setText("重播");
        replayView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controller != null) {
                    controller.replay();
                }
            }
        });
        addView(replayView);
        nextView = new TextView(context);
        nextView.setTextColor(Color.WHITE);
        nextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs both a controller and a next model; a click on a hidden next view cannot
                // happen, but the check also covers a model cleared later.
                if (controller != null && nextModel != null) {
                    controller.playNext(nextModel);
                }
            }
        });
        addView(nextView);
        setVisibility(GONE);
    }

    public void setListener(VodControllerBase controller) {
        this.controller = controller;
    }

    /** null: only replay is offered. */
    public void setNextModel(PlayParams model) {
        nextModel = model;
        // A null model hides the next view, leaving replay alone.
        if (model == null) {
            nextView.setVisibility(GONE);
        } else {
            nextView.setVisibility(VISIBLE);
            // The label includes the video name when it has one, else a generic next label.
            nextView.setText(TextUtils.isEmpty(model.videoName) ? "播放下一个" : "下一个：" + model.videoName);
        }
    }
}
