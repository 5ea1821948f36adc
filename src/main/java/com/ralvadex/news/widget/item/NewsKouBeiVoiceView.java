/*
 * Adapts the voice bubble from the voice library to the news list. When a duration and URL arrive,
 * it stores the URL and resizes the bubble and its animation in four steps by length. It also
 * picks the matching animation file and writes the duration as seconds, or as minutes and seconds.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ralvadex.funcvoice.KoBeiVoiceView;

public class NewsKouBeiVoiceView extends KoBeiVoiceView {

    public NewsKouBeiVoiceView(@NonNull Context context) {
        super(context);
    }

    public NewsKouBeiVoiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewsKouBeiVoiceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void updateVoiceLength(int duration, String voiceUrl) {
        // The URL is stored before any layout change, so it is set whichever size branch runs.
        this.audioUrl = voiceUrl;
        // The bubble and its animation widen as the voice gets longer
        if (duration <= 10) {
            setLayoutSizes(76, 10);
            lottieView.setAnimation("voice_yuyin1.json");
        } else if (duration <= 30) {
            setLayoutSizes(88, 22);
            lottieView.setAnimation("voice_yuyin2.json");
        } else if (duration <= 60) {
            setLayoutSizes(100, 34);
            lottieView.setAnimation("voice_yuyin3.json");
        } else {
            setLayoutSizes(120, 46);
            lottieView.setAnimation("voice_yuyin4.json");
        }
        // For example, 45 shows 45'', 75 shows 1'15'' and 125 shows 2'5''. Seconds are not
        // zero-padded.
        if (duration <= 60) {
            timeText.setText(duration + "''");
        } else {
            int min = duration / 60;
            int second = duration % 60;
            timeText.setText(min + "'" + second + "''");
        }
    }

    /**
     * Both views get a fixed 32dp height, and only the widths vary. The animation params are cast
     * to RelativeLayout.LayoutParams, so the animation view must sit inside a RelativeLayout. A
     * view with no layout params yet is left unchanged.
     */
    private void setLayoutSizes(final int widthDp, final int animationViewWidthDp) {
        ViewGroup.LayoutParams lp = contentLayout.getLayoutParams();
        if (lp != null) {
            lp.width = dpToPx(widthDp);
            lp.height = dpToPx(32);
            contentLayout.setLayoutParams(lp);
        }
        RelativeLayout.LayoutParams animLP = (RelativeLayout.LayoutParams) lottieView.getLayoutParams();
        if (animLP != null) {
            animLP.width = dpToPx(animationViewWidthDp);
            animLP.height = dpToPx(32);
            lottieView.setLayoutParams(animLP);
        }
    }
}
