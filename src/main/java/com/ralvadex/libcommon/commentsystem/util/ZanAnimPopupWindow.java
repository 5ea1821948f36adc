/*
 * Shows a "+1" label in a transparent, non-touchable popup and animates it upward while it fades
 * out over 800 ms, after which the window closes. showUp works out a position centred above an
 * anchor and hands it to showLocation. showLocation shows the window and starts the animation.
 */
package com.ralvadex.libcommon.commentsystem.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The "+1" that floats up and fades over a praise button.
 */
public class ZanAnimPopupWindow extends PopupWindow {

    private static final long DURATION = 800L;
    private final TextView plusOne;

    public ZanAnimPopupWindow(Context context) {
        // The window is created non-focusable, and setTouchable(false) below lets touches pass
        // through, so the floating label does not block the button under it.
        super(new TextView(context), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        plusOne = (TextView) getContentView();
        plusOne.setText("+1");
        plusOne.setTextSize(14);
        plusOne.setTextColor(Color.parseColor("#FFFF4B3B"));
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setTouchable(false);
    }

    /** Floats up from just above the anchor. */
    public void showUp(View anchor, int xOffset, int space) {
        // The label is measured first so that the centring below and the rise distance in
        // showLocation use its real size.
        plusOne.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Example: an anchor at x 40 with width 60 and a label width of 20 gives x 40 + 20 +
        // xOffset; y places the label's bottom space pixels above the anchor.
        showLocation(anchor, location[0] + (anchor.getWidth() - plusOne.getMeasuredWidth()) / 2 + xOffset,
                location[1] - plusOne.getMeasuredHeight() - space);
    }

    /** Floats up from the given screen position. */
    public void showLocation(View anchor, int x, int y) {
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        AnimationSet set = new AnimationSet(true);
        // The rise distance is twice the measured height, so the label must be measured before
        // this runs, as showUp does.
        set.addAnimation(new TranslateAnimation(0, 0, 0, -plusOne.getMeasuredHeight() * 2));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(DURATION);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The dismissal is posted rather than done inside the animation callback, so the
                // window is removed after the current drawing pass.
                plusOne.post(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        plusOne.startAnimation(set);
    }
}
