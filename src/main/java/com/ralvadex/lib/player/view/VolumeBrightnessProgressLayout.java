package com.ralvadex.lib.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * The panel of the detail player's volume and brightness swipes; the controllers take no such
 * swipes, so it stays hidden.
 */
public class VolumeBrightnessProgressLayout extends LinearLayout {

    public VolumeBrightnessProgressLayout(Context context) {
        this(context, null);
    }

    public VolumeBrightnessProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
    }
}
