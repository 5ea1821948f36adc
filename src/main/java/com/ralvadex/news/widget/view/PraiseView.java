/*
 * Builds a like button in code: a FrameLayout sized 124 by 44 dp that holds one centered TextView.
 * updateStatus stores the praised flag, then restyles the background, the left icon and the text
 * color for the praised or unpraised state. setTransparentBackground picks between two background
 * drawables for each state, and getState returns the last flag passed in.
 */
package com.ralvadex.news.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.news.untils.DensityUtils;
import com.ralvadex.news.R;

public class PraiseView extends FrameLayout {

    private TextView countText;
    private boolean praised;
    private boolean transparentBackground;

    public PraiseView(Context context) {
        this(context, null);
    }

    public PraiseView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PraiseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The fixed size is given as LinearLayout parameters of 124 by 44 dp, converted to pixels
        // when the view is built.
        setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dpToPx(124), DensityUtils.dpToPx(44)));

        countText = new TextView(context);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        countText.setGravity(Gravity.CENTER);
        countText.setLayoutParams(params);
        addView(countText);
    }

    /**
     * Returns this so the call can chain into updateStatus. It changes nothing visible until
     * updateStatus runs again.
     */
    public PraiseView setTransparentBackground(boolean isTransparent) {
        this.transparentBackground = isTransparent;
        return this;
    }

    public boolean getState() {
        return praised;
    }

    @SuppressLint("SetTextI18n")
    public void updateStatus(int count, boolean praised) {
        this.praised = praised;
        if (praised) {
            // The transparent flag changes only the background; the icon, the padding and the text
            // color depend on the praised state alone.
            setBackgroundResource(transparentBackground ? R.drawable.news_rectangle_cornners_1aff4b3b_transparent : R.drawable.news_rectangle_cornners_1aff4b3b_ffffff);
            countText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.news_item_ico_zan_red, 0, 0, 0);
            countText.setCompoundDrawablePadding(DensityUtils.dpToPx(8));
            countText.setTextColor(getResources().getColor(R.color.news_color_FF4B3B));
        } else {
            setBackgroundResource(transparentBackground ? R.drawable.news_rectangle_cornners_ff4b3b : R.drawable.news_rectangle_cornners_ff4b3b_ff4b3b);
            countText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.news_item_ico_zan_white, 0, 0, 0);
            countText.setCompoundDrawablePadding(DensityUtils.dpToPx(8));
            countText.setTextColor(getResources().getColor(R.color.news_comm_color_FFFFFF));
        }

        // A count of 5 shows "赞5", while 0 or any negative count shows the bare label.
        if (count > 0) {
            countText.setText("赞" + count);
        } else {
            countText.setText("赞");
        }
    }
}
