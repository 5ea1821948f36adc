/*
 * Builds one row for each entry of RATES, once, in the constructor. A click turns that row's rate
 * into a new NextVideoInfo for the callback. Rows show the float as Java prints it, such as
 * "0.75X" or "1.0X".
 */
package com.ralvadex.lib.player.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.lib.player.bean.NextVideoInfo;

/** The full-screen player's play rates: picking one hands the rate, its label and tip on. */
public class VodRateView extends LinearLayout {
    /**
     * The rates offered, in row order from the top.
     */
    private static final float[] RATES = {0.75f, 1.0f, 1.25f, 1.5f, 2.0f};
    private Callback callback;

    public interface Callback {
        void onNextVideoInfo(NextVideoInfo info);
    }

    public VodRateView(Context context) {
        this(context, null);
    }

    public VodRateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xcc000000);
        for (final float rate : RATES) {
            TextView row = new TextView(context);
            row.setGravity(Gravity.CENTER);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            row.setTextColor(Color.WHITE);
            row.setText(rate + "X");
            row.setPadding(0, 20, 0, 20);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no callback set, a click does nothing; each click with one builds a
                    // fresh NextVideoInfo.
                    if (callback != null) {
                        NextVideoInfo info = new NextVideoInfo();
                        info.rate = rate;
                        // 1.0 gets the label "倍速" and the other rates their number, so 1.25 gives
                        // label and rateDescription "1.25X" and name "1.25倍速".
                        info.label = rate == 1.0f ? "倍速" : rate + "X";
                        info.name = rate + "倍速";
                        info.rateDescription = info.label;
                        callback.onNextVideoInfo(info);
                    }
                }
            });
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
