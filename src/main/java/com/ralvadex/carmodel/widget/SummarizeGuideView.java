/*
 * Shows a horizontal guide strip with text and an animation, and hides it again after four
 * seconds. setGuideVisible is the single entry point: showing schedules an RxJava timer, and
 * hiding cancels the animation. isGuideShowing and hideGeneration together keep one timer per
 * showing, and only the latest timer can hide the guide. showGuide records a key in the
 * CarModelBundle store before hiding.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import carmodel.presenter.ResultObserver;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.ralvadex.carmodel.CarModelBundle;
import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.tools.BundleStore;
import com.ralvadex.libcommon.tools.RxSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * Detail: 提示用户的引导View
 */

public class SummarizeGuideView extends LinearLayout {
    private Context context;
    /**
     * True from the moment a hide is scheduled until stopAnimation runs. While it is true, further
     * VISIBLE calls do not start another timer.
     */
    private boolean isGuideShowing;
    /**
     * Counts scheduled hides; only the timer of the latest showing may hide the guide.
     */
    private int hideGeneration;

    @BindView(R.layout.carmodel_publish_appraise_new)
    FrameLayout mFlGuideGroup;
    @BindView(com.drarono.autofast.R.layout.clues_activity_gift_coupon_detail)
    ImageView mIvGuideHand;
    @BindView(com.drarono.autofast.R.layout.news_itemivew_ad_triple)
    TextView mTvGuideText;
    @BindView(com.drarono.autofast.R.layout.clues_yipai_red_packet_layout)
    LottieAnimationView mLottieAnimationView;

    public SummarizeGuideView(@NonNull Context context) {
        this(context, null);
    }

    public SummarizeGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SummarizeGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * inflate with this as the root attaches the layout and returns this, so ButterKnife binds
     * this view's own fields.
     */
    private void initView() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding((int) context.getResources().getDimension(R.dimen.x20), 0, (int) context.getResources().getDimension(R.dimen.x20), 0);
        View view = inflate(getContext(), R.layout.carmodel_view_summarize_guide, this);
        ButterKnife.bind(view);
    }

    /**
     * 被代替引导更新内容
     */
    public void setText(String text) {
        // Does nothing if the text view is not bound, and null text becomes empty.
        if (mTvGuideText != null) {
            mTvGuideText.setText(text == null ? "" : text);
        }
    }

    /**
     * 控制引导是否展示
     */
    public void setGuideVisible(Context context, int visibility) {
        // Any value other than VISIBLE, including INVISIBLE, counts as hiding.
        if (visibility == View.VISIBLE) {
            scheduleHide(context);
        } else {
            stopAnimation();
        }
        setVisibility(visibility);
    }

    /**
     * 手动隐藏
     */
    public void showGuide(Context context, String key) {
        // The key is stored as true and committed through the bundle store before the guide is
        // hidden.
        BundleStore.get(CarModelBundle.class).put(key, true);
        BundleStore.get(CarModelBundle.class).commit();
        setGuideVisible(context, GONE);
    }

    private void scheduleHide(Context context) {
        if (isGuideShowing) {
            return;
        }
        // Example: showing raises the generation to 1. If the guide is hidden and shown again
        // within four seconds, the generation becomes 2. When the first timer fires, its 1 no
        // longer matches, so it leaves the new showing alone.
        final int generation = ++hideGeneration;
        // 4 秒后自动隐藏引导
        io.reactivex.Observable.timer(4000L, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ResultObserver() {
                    @Override
                    public void handleSuccess(Object o) {
                        // Observable.timer emits a single 0L, so the value itself carries no
                        // information.
                        hideGuide((Long) o);
                    }

                    @Override
                    public void handleError(Throwable throwable) {

                    }

                    public void hideGuide(Long aLong) {
                        if (generation != hideGeneration) {
                            return;
                        }
                        setGuideVisible(context, GONE);
                    }
                });
        // Cleared only in stopAnimation, which the timer's own hide reaches through
        // setGuideVisible.
        isGuideShowing = true;
    }

    /**
     * 停止引导动画
     */
    private void stopAnimation() {
        // Returns early when no showing is active, so repeated hides do nothing more.
        if (!isGuideShowing) {
            return;
        }
        mLottieAnimationView.cancelAnimation();
        isGuideShowing = false;
    }
}
