/*
 * Shows a one-line message about new recommendations. showLoading puts up a waiting text at full
 * opacity, and setUpdateNewsCount shows the result, then fades it out and hides the whole view.
 * Both use the text view's single ViewPropertyAnimator, whose listener stays attached between
 * animations, so showLoading clears it before cancelling.
 */
package com.ralvadex.news.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.widget.view.ToastSpokesManView;
import com.g.gysdk.R;

public class RecommendCountView extends LinearLayout {
    private Context context;
    @BindView(com.ralvadex.news.R2.id.recommendCountTv)
    ToastSpokesManView mRecommendCountTv;

    public RecommendCountView(Context context) {
        super(context);
        init(context);
    }

    public RecommendCountView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecommendCountView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(com.ralvadex.news.R.layout.news_recommend_count, this, true);
        ButterKnife.bind(this);
        setBackgroundColor(ResourceUtils.getColor(com.ralvadex.news.R.color.news_color_00000000));
    }

    public void showLoading() {
        this.mRecommendCountTv.setText("正在为您推荐");
        // The listener is cleared first so that the cancel does not run the end callback, which
        // marks the view and sets it GONE. Alpha is then reset because a cancelled fade stops
        // partway.
        this.mRecommendCountTv.animate().setListener(null).cancel();
        this.mRecommendCountTv.setAlpha(1.0f);
    }

    public void setUpdateNewsCount(int updateCount) {
        this.mRecommendCountTv.setAlpha(1.0f);
        // Zero picks the separate "none" string, and any other count, negatives included, fills
        // the formatted count string.
        String recommendStr = updateCount == 0 ? ResourceUtils.getString(com.ralvadex.news.R.string.news_recommend_none)
                : String.valueOf(ResourceUtils.getFormattedString(com.ralvadex.news.R.string.news_recommend_count,
                new Object[]{Integer.valueOf(updateCount)}));
        this.mRecommendCountTv.setText(recommendStr);
        ViewPropertyAnimator animator = this.mRecommendCountTv.animate();
        // On fade end the tag becomes false and the view goes GONE. Callers must make it
        // visible again before the next message.
        animator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                RecommendCountView.this.setTag(false);
                RecommendCountView.this.setVisibility(View.GONE);
            }
        });
        // The fade waits 1 s and then takes 1 s, so the message stays fully readable for one
        // second.
        animator.setStartDelay(1000L).alpha(0.0f).setDuration(1000L).start();
    }
}
