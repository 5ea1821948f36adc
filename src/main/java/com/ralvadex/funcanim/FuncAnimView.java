package com.ralvadex.funcanim;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Plays the praise and dislike animations of a page over its window (container: the decor view):
 * praise bursts stars and fireworks (StarView), dislike scatters the grey stars (ScatterAnimator).
 */
public class FuncAnimView {
    private final Activity activity;
    private final ViewGroup container;
    private StarView starView;

    public FuncAnimView(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    /** type: where the praise came from (1 article, 2 video); every kind plays the same burst. */
    public void playPraise(int type) {
        if (container == null) {
            return;
        }
        if (starView == null) {
            starView = new StarView(activity);
            container.addView(starView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // the burst is placed within the view's size: it takes the container's at once, as it
            // plays before the next layout pass
            starView.measure(View.MeasureSpec.makeMeasureSpec(container.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(container.getHeight(), View.MeasureSpec.EXACTLY));
            starView.layout(0, 0, container.getWidth(), container.getHeight());
        }
        starView.play();
    }

    public void playDislike() {
        if (container == null) {
            return;
        }
        int width = container.getWidth();
        int height = container.getHeight();
        new ScatterAnimator(activity, container)
                .setAreaWithDrawables(width / 4, width * 3 / 4, height / 3, height * 2 / 3, R.drawable.anim_blue_star);
    }
}
