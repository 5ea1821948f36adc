/*
 * Builds, in code, a single text button with white text on a red background, aligned to the end of
 * the frame. The layout is hidden at construction and appears only when a caller makes it visible.
 */
package com.ralvadex.news.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;

/** The live room's ask-for-price button of the car the room presents. */
public class XunJiaLayout extends FrameLayout {

    public XunJiaLayout(Context context) {
        this(context, null);
    }

    public XunJiaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView button = new TextView(context);
        button.setText("询底价");
        button.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_FFFFFF));
        button.setGravity(Gravity.CENTER);
        int padding = ResourceUtils.dp2px(10);
        // The side padding is dp2px(10), and the top and bottom padding is half of that, rounded
        // down by integer division.
        button.setPadding(padding, padding / 2, padding, padding / 2);
        button.setBackgroundColor(ResourceUtils.getColor(R.color.news_color_FF4B3B));
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END));
        // GONE takes no space in the room's layout until the layout is shown.
        setVisibility(GONE);
    }
}
