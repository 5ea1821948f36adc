package com.ralvadex.carmodel.widget.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The car-model pages' ad box: the interaction module's ad container (covered = not wholly on
 * screen), read under the names these pages use.
 */
public class AdViewContainer extends com.ralvadex.interaction_evaluation.widget.AdViewContainer {

    public AdViewContainer(Context context) {
        super(context);
    }

    public AdViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** No part of the box is on screen. */
    public boolean isOutOfScreen() {
        return !getGlobalVisible();
    }

    /** The box is not wholly in view (partly clipped or off screen), so it does not count as seen. */
    public boolean isOutOfView() {
        return isCovered();
    }

    public boolean isOffScreen() {
        return !getGlobalVisible();
    }
}
