/*
 * Draws tappable text in a fixed blue without underline, and for mention spans opens a user's home
 * page. updateDrawState applies the same paint to every span, whatever its type. onClick acts only
 * for the mention type. It looks for the hosting Activity by unwrapping the clicked view's
 * context, then passes uId, parsed by LongParser.toInt, to ModelServiceUtil.
 */
package com.ralvadex.libcommon.commentsystem.mostlinelimit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ralvadex.libcommon.commentsystem.util.ModelServiceUtil;
import com.ralvadex.libcommon.tools.LongParser;

/**
 * A tappable span without underline. Type "1" is an @mention: tapping it opens the mentioned
 * user's home page. Type "0" (the "全文" marker) does what the subclass's onClick does.
 */
public class NoLineClickSpan extends ClickableSpan {

    public static final String TYPE_MORE = "0";
    public static final String TYPE_MENTION = "1";
    /**
     * The color string is parsed once, when the class loads, and every span shares the result.
     */
    private static final int LINK_COLOR = Color.parseColor("#FF3377FF");

    private final String type;
    private final String uId;

    /**
     * This form leaves uId null, so it suits the "more" type, which never reads uId here.
     */
    public NoLineClickSpan(String type) {
        this(type, null);
    }

    public NoLineClickSpan(String type, String uId) {
        this.type = type;
        this.uId = uId;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(LINK_COLOR);
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        // Putting the constant first means a null type simply does nothing, with no exception.
        if (TYPE_MENTION.equals(type)) {
            Activity activity = activityOf(widget.getContext());
            if (activity != null) {
                ModelServiceUtil.openPersonalHomepageActivity(activity, 1, LongParser.toInt(uId));
            }
        }
    }

    private static Activity activityOf(Context context) {
        // A view's context is often a wrapper around the Activity, for example a themed one. The
        // loop peels base contexts until it finds an Activity. If the chain ends in a context that
        // is not a wrapper, the method returns null and the click does nothing.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
