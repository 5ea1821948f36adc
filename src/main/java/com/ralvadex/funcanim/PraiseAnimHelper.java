/*
 * Shows a short-lived "+1" by adding a TextView to a FrameLayout over the page at the anchor's
 * offset, then floating it up while fading and removing it at the end. If contentOf finds no such
 * frame, start draws nothing.
 */
package com.ralvadex.funcanim;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The "+1" of a like: a small red "+1" rises from a view (its like button) and fades out, drawn
 * over the page's content.
 */
public class PraiseAnimHelper {

    private static final long DURATION = 600;

    private final Context context;

    public PraiseAnimHelper(Context context) {
        this.context = context;
    }

    /** Plays over anchor, moved by xOffset px and starting yOffset px above it. */
    public void start(View anchor, int xOffset, int yOffset) {
        final ViewGroup content = contentOf(anchor);
        if (anchor == null || content == null) {
            return;
        }
        final TextView plusOne = new TextView(context);
        plusOne.setText("+1");
        plusOne.setTextColor(Color.parseColor("#FF4B3B"));
        plusOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int[] anchorOnScreen = new int[2];
        int[] contentOnScreen = new int[2];
        anchor.getLocationOnScreen(anchorOnScreen);
        content.getLocationOnScreen(contentOnScreen);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Screen coordinates become the content's own: an anchor at x 300 over content at x 0 with
        // xOffset 10 gets leftMargin 310, and yOffset lifts the start above the anchor's top.
        params.leftMargin = anchorOnScreen[0] - contentOnScreen[0] + xOffset;
        params.topMargin = anchorOnScreen[1] - contentOnScreen[1] - yOffset;
        content.addView(plusOne, params);
        // 40 dp in pixels, e.g. 120 px at density 3, so the rise looks the same across screens.
        float rise = 40 * context.getResources().getDisplayMetrics().density;
        plusOne.animate().translationY(-rise).alpha(0f).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                content.removeView(plusOne);
            }
        }).start();
    }

    private static ViewGroup contentOf(View anchor) {
        if (anchor == null) {
            return null;
        }
        Context context = anchor.getContext();
        // A view's context may be wrapped, so the chain is unwrapped until an Activity is reached
        // or the wrapping ends.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            View content = ((Activity) context).findViewById(android.R.id.content);
            if (content instanceof FrameLayout) {
                return (ViewGroup) content;
            }
        }
        // Without an activity content frame, the window root is used only if it is a FrameLayout.
        View root = anchor.getRootView();
        return root instanceof FrameLayout ? (ViewGroup) root : null;
    }
}
