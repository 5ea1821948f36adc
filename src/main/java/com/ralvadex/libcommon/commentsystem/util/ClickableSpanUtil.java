/*
 * A clickable span for a replied-to user's name: it draws in a fixed colour with no underline, and
 * a tap opens that user's home page with the stored uid.
 */
package com.ralvadex.libcommon.commentsystem.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * The name of the user replied to: tapping it opens that user's home page.
 */
public class ClickableSpanUtil extends ClickableSpan {

    private final Context context;
    private final int uid;

    public ClickableSpanUtil(Context context, int uid) {
        this.context = context;
        this.uid = uid;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#FF3377FF"));
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        // The home page opens only when the span was built with an Activity context; any other
        // context makes the tap do nothing.
        if (context instanceof Activity) {
            ModelServiceUtil.openPersonalHomepageActivity((Activity) context, 1, uid);
        }
    }
}
