/*
 * Floating login prompt that slides up into place and slides down out of view. show and hide run a
 * property animation on translationY. Two listeners keep isShowing and isHiding in step, so
 * repeated calls during a running animation are dropped, and a finished hide leaves the view GONE.
 * The two bound buttons either start login through LoginHelper or record a manual close in the
 * static dismissedByUser flag, after which show hides instead. On attach, the bottom margin
 * follows a tab-bar background found by tag.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.untils.UserManager;
import com.ralvadex.news.untils.LoginHelper;

/**
 * 登录弹框
 */
public class LoginEntrySpokesmanView extends FrameLayout {
    public static final int ANIMATION_DURATION = 300;
    /**
     * Hiding slides the view this many dp down from its resting position at translationY 0.
     */
    public static final int HIDDEN_OFFSET_DP = 140;
    private Interpolator interpolator = new DecelerateInterpolator();
    private boolean isHiding = false;//是否正在执行隐藏动画
    private boolean isShowing = false;//是否正在执行显示动画
    private long lastTimestamp = 0;
    /**
     * Static, so the flag is shared by all instances, and nothing in this class clears it.
     */
    public static boolean dismissedByUser;//用户是否手动关闭过

    public LoginEntrySpokesmanView(Context context) {
        this(context, null);
    }

    public LoginEntrySpokesmanView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LoginEntrySpokesmanView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.news_view_float_login_entry_spokesman, this);
        ButterKnife.bind(this);
        // Being clickable, the prompt consumes taps on its background instead of passing them to
        // views beneath it.
        setClickable(true);
    }

    @OnClick({2131492971, 2131492967})
    public void onViewClicked(View view) {
        // Dispatch is by view id; any other id does nothing.
        int id = view.getId();
        if (id == R.id.bt_wx_login) {
            AnalyticsTracker.create().setClickName("weixindenglu")
                    .setPageArea("denglutanchuang")
                    .send();
            // getContext() is cast to Activity, so this view needs an Activity context.
            LoginHelper.startWechatLogin((Activity) getContext());
        } else if (id == R.id.bt_close) {
            AnalyticsTracker.create().setClickName("guanbi")
                    .setPageArea("denglutanchuang")
                    .send();
            // Set before hide so every later show call also hides.
            dismissedByUser = true;
            hide();
        }
    }

    private AnimatorListenerAdapter showListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            // Visible from the start of the show animation, so a view left GONE by a hide
            // reappears as it slides up.
            setVisibility(VISIBLE);
            isShowing = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            isShowing = false;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            isShowing = false;
        }
    };

    private AnimatorListenerAdapter hideListener = new AnimatorListenerAdapter() {

        @Override
        public void onAnimationStart(Animator animation) {
            isHiding = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // GONE only after a hide completes. A cancelled hide clears isHiding but leaves the
            // view visible at the offset it reached.
            setVisibility(GONE);
            isHiding = false;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            isHiding = false;
        }

    };

    /**
     * 显示
     *
     * @param withAnimation 为 true 时上报曝光
     */
    public void show(boolean withAnimation) {
        // A user who closed the prompt or is logged in gets hide instead, which does nothing if
        // the view is already GONE.
        if (dismissedByUser || UserManager.getInstance().isLoggedIn()) {
            hide();
        } else {
            // Exposure is reported before the isShowing check, so a call during a running show
            // still reports it.
            if (withAnimation) {
                trackExposure();
            }
            if (isShowing) {
                return;
            }
            animate()
                    .translationY(0)
                    .setDuration(ANIMATION_DURATION)
                    .setInterpolator(interpolator)
                    .setListener(showListener)
                    .start();
        }
    }

    public void trackExposure() {
        AnalyticsTracker.create().setExposureName("weidenglutanchuang").sendExposure();
    }

    /**
     * 隐藏
     */
    public void hide() {
        // An already-gone view is not animated again, and a hide in progress is not restarted.
        if (getVisibility() == GONE) {
            return;
        }
        if (isHiding) {
            return;
        }
        animate()
                .translationY(ResourceUtils.dp2pxExact(HIDDEN_OFFSET_DP))
                .setDuration(ANIMATION_DURATION)
                .setInterpolator(interpolator)
                .setListener(hideListener)
                .start();

    }

    /**
     * Looks in the Activity's decor view for a view tagged app_main_tab_bg. If it is visible the
     * prompt keeps a 10 dp bottom margin, otherwise 0 dp. The layout params are cast to
     * RelativeLayout.LayoutParams, and any failure in the lookup or cast is caught and printed,
     * not thrown.
     */
    private void updateBottomMargin() {
        try {
            Context context = getContext();
            if (context instanceof Activity) {
                ImageView view = (ImageView) ((Activity) context).getWindow().getDecorView().findViewWithTag("app_main_tab_bg");
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                if (view != null && view.getVisibility() == VISIBLE) {
                    layoutParams.bottomMargin = ResourceUtils.dp2px(10);
                } else {
                    layoutParams.bottomMargin = ResourceUtils.dp2px(0);
                }
                setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on attach, when the parent has given this view its layout params, so the margin
        // matches the tab bar at that moment.
        updateBottomMargin();
    }
}
