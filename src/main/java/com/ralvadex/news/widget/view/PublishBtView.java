/*
 * A floating publish button that slides vertically and, when tapped, asks the server whether
 * publishing is enabled before opening PublishActivity. show and hide animate translationY between
 * 0 and 140 dp down. The two listeners keep the showing and hiding flags, so repeat calls are
 * ignored during a slide, and they switch visibility at the start of a show or the end of a hide.
 * onClick uses the publishing flag to allow one request at a time. Both callbacks open
 * PublishActivity with the buttons from setPublishButtons, passing sendFlag only when the result
 * counts as success and 0 otherwise, and then record a click.
 */
package com.ralvadex.news.widget.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import common.FollowCallback;
import common.FollowRequest2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.untils.DensityUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.activity.PublishActivity;
import com.ralvadex.news.analytics.AnalyticsTracker2;
import com.ralvadex.news.model.PublishBtnBean;
import com.ralvadex.news.model.PublishEnable;
import com.ralvadex.news.untils.HttpResultUtils;
import com.ralvadex.news.untils.LoginHelper;

import java.util.ArrayList;

public class PublishBtView extends FrameLayout implements View.OnClickListener {

    /**
     * The distance in dp that the hidden button sits below its resting place, converted to pixels
     * in hide.
     */
    public static final int HIDE_OFFSET_DP = 140;
    public static final int BUTTON_HEIGHT = 50;
    /**
     * Duration in milliseconds, shared by both slide directions.
     */
    public static final int ANIM_DURATION = 300;

    private Interpolator interpolator = new DecelerateInterpolator();
    private boolean showing = false;
    private boolean hiding = false;

    private ArrayList<PublishBtnBean> publishButtons;
    private long lastClickTime = 0l;

    private FollowRequest2 presenter;

    /**
     * Makes the view visible as the slide-in starts, so it can be seen while moving up. A
     * cancelled show clears the flag and leaves the view where it stopped.
     */
    private AnimatorListenerAdapter showListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animator) {
            setVisibility(VISIBLE);
            showing = true;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            showing = false;
        }

        @Override
        public void onAnimationCancel(Animator animator) {
            showing = false;
        }
    };
    /**
     * Sets the view to GONE only when the slide-out finishes. A cancelled hide clears the flag but
     * leaves the view visible at its partial offset.
     */
    private AnimatorListenerAdapter hideListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animator) {
            hiding = true;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            setVisibility(GONE);
            hiding = false;
        }

        @Override
        public void onAnimationCancel(Animator animator) {
            hiding = false;
        }
    };


    public PublishBtView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.news_view_publish_bt, this);

        findViewById(R.id.bt_publish_plus).setOnClickListener(this);
        presenter = new FollowRequest2();
    }

    public PublishBtView(Context context) {
        this(context, null);
    }

    public PublishBtView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }


    public void show() {
        // A user who is not logged in never gets the button, because show turns into hide.
        if (!LoginHelper.getInstance().isLogin()) {
            hide();
            return;
        }

        // Only a running show is checked here. A running hide does not stop show from starting its
        // own animation.
        if (showing) {
            return;
        }

        animate().translationY(0)
                .setDuration(ANIM_DURATION)
                .setInterpolator(interpolator)
                .setListener(showListener)
                .start();
    }

    public void hide() {
        // A view that is already GONE stays put. show brings it back, since showListener restores
        // VISIBLE when its animation starts.
        if (getVisibility() == View.GONE) {
            return;
        }
        if (hiding) {
            return;
        }

        animate().translationY(DensityUtils.dpToPxValue(HIDE_OFFSET_DP))
                .setDuration(ANIM_DURATION)
                .setInterpolator(interpolator)
                .setListener(hideListener)
                .start();
    }

    private boolean publishing;

    @Override
    public void onClick(View view) {
        try {
            // The flag stays set until a callback or the catch below clears it, so taps made while
            // a request is open are dropped.
            if (publishing) {
                return;
            }
            publishing = true;
            presenter.request(new FollowCallback<HttpResult<PublishEnable>>() {
                @Override
                public void onSuccess(String s, HttpResult<PublishEnable> publishEnableHttpResult) {
                    if (HttpResultUtils.isSuccess(publishEnableHttpResult)) {
                        // The view's context must be an Activity for this cast, and the tap opens
                        // the page with the server's sendFlag.
                        PublishActivity.start((Activity) getContext(), publishButtons, publishEnableHttpResult.data.sendFlag);
                    } else {
                        // A reply that does not count as success still opens the page, with 0 as
                        // the flag, as the error path also does.
                        PublishActivity.start((Activity) getContext(), publishButtons, 0);
                    }
                    publishing = false;
                    AnalyticsTracker2.trackClick();
                }

                @Override
                public void onError(String s, Throwable throwable) {
                    PublishActivity.start((Activity) getContext(), publishButtons, 0);
                    AnalyticsTracker2.trackClick();
                    publishing = false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            publishing = false;
        }
    }

    /**
     * The list is stored as given and passed to PublishActivity on each later tap. It stays null
     * until this is called.
     */
    public void setPublishButtons(ArrayList<PublishBtnBean> publishButtons) {
        this.publishButtons = publishButtons;
    }
}
