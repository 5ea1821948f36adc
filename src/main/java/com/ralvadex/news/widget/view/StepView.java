/*
 * A dislike counterpart to PraiseView, built the same way: a 124 by 44 dp frame with one centered
 * TextView created in code. updateStatus restyles the background, the left icon and the text color
 * for the disliked or plain state, choosing between two backgrounds per state based on
 * setTransparentBackground. It then records the flag that getState returns.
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

public class StepView extends FrameLayout {

    private TextView countText;
    private boolean disliked;
    private boolean transparentBackground;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public StepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The fixed size is given as LinearLayout parameters of 124 by 44 dp, converted to pixels
        // here.
        setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dpToPx(124), DensityUtils.dpToPx(44)));

        countText = new TextView(context);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        countText.setGravity(Gravity.CENTER);
        countText.setLayoutParams(params);
        addView(countText);
    }

    public boolean getState() {
        return disliked;
    }

    /**
     * Returns this so the call can chain into updateStatus. It only affects the next updateStatus
     * call.
     */
    public StepView setTransparentBackground(boolean isTransparent) {
        this.transparentBackground = isTransparent;
        return this;
    }

    @SuppressLint("SetTextI18n")
    public void updateStatus(int count, boolean disliked) {
        if (disliked) {
            // The transparent flag changes only the background drawable; the icon, the padding and
            // the text color follow the disliked state alone.
            setBackgroundResource(transparentBackground ? R.drawable.news_rectangle_cornners_1a646464_transparent : R.drawable.news_rectangle_cornners_1a494949_ffffff);
            countText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.news_item_ico_cai_gray, 0, 0, 0);
            countText.setCompoundDrawablePadding(DensityUtils.dpToPx(8));
            countText.setTextColor(getResources().getColor(R.color.news_color_494949));
        } else {
            setBackgroundResource(transparentBackground ? R.drawable.news_rectangle_cornners_646464_646464 : R.drawable.news_rectangle_cornners_494949_494949);
            countText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.news_item_ico_cai_white, 0, 0, 0);
            countText.setCompoundDrawablePadding(DensityUtils.dpToPx(8));
            countText.setTextColor(getResources().getColor(R.color.news_comm_color_FFFFFF));
        }

        // Both branches store the flag the same way. A count of 3 shows "踩3", while 0 or any
        // negative count shows the bare label.
        if (count > 0) {
            this.disliked = disliked;
            countText.setText("踩" + count);
        } else {
            this.disliked = disliked;
            countText.setText("踩");
        }
    }

}
