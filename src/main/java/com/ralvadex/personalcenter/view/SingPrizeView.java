/*
 * A vertical LinearLayout that inflates the sign-in and prize panel and binds its children with
 * ButterKnife: a sign button, the seven-day progress view, a flex grid of reward items inside an
 * expandable section, a notification prompt, a cover image and a horizontal banner list. Callers
 * push data in through setSignTaskData, setCover and setWelfareItems. setPresenter must come
 * before any path reaches presenter.sign(), which both the sign button and the auto-sign branch
 * use. The rotating flag keeps arrow turns from stacking, and onAttachedToWindow reports exposure
 * events for the panel and its fully visible banner items.
 */
package com.ralvadex.personalcenter.view;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.AccountManager;
import core.RobCoinPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.UrlRouter;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.R2;
import com.ralvadex.personalcenter.adapter.BannerAdapter;
import com.ralvadex.personalcenter.model.SignTaskData;
import com.ralvadex.personalcenter.model.WelfareCover;
import com.ralvadex.personalcenter.model.WelfareItem;
import com.ralvadex.personalcenter.tools.PushHelper;
import com.ralvadex.personalcenter.tools.LoginHelper;
import com.ralvadex.personalcenter.widgets.GravitySnapHelper;
import com.ralvadex.carmodel.utils.WrapContentLinearLayoutManager;
import com.google.android.flexbox.FlexboxLayout;
import carmodel.presenter.ImageLoader;

import java.util.List;

public class SingPrizeView extends LinearLayout implements ExpandableLayout.OnExpansionUpdateListener {
    @BindView(R2.id.fl_prize)
    FlexboxLayout mFlPrize;
    @BindView(R2.id.tv_tip)
    TextView mTvTip;
    @BindView(R2.id.expanded)
    ExpandableLayout mExpanded;
    @BindView(R2.id.btn_set_push)
    Button mBtnSetPush;
    @BindView(R2.id.btn_down)
    ImageButton mImageButton;
    @BindView(R2.id.view_pager)
    RecyclerView mViewPager;
    @BindView(R2.id.tip_layout)
    View mTipLayout;
    @BindView(R2.id.signday_view)
    SignProgressView1 mSignDaysView;
    @BindView(R2.id.iv_cover)
    ImageView mIvCover;
    @BindView(R2.id.btn_sign)
    Button mBtnSign;
    /**
     * Alpha of the expandable section, stepped on each expansion update.
     */
    private float expandAlpha = 1;
    /**
     * One-shot request to sign as soon as network data with a token arrives; it is cleared after
     * it fires.
     */
    private boolean autoSign;
    /**
     * True while the arrow animation runs; taps on the arrow are ignored until it ends.
     */
    private boolean rotating;
    private SignTaskData signTaskData;
    private List<WelfareItem> welfareItems;
    private RobCoinPresenter presenter;
    /**
     * Set by setCover and used as a suffix in exposure tags.
     */
    private String coverTitle;

    public SingPrizeView(@NonNull Context context) {
        // The constructors chain so every path ends in initViews.
        this(context, null);
    }

    public SingPrizeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingPrizeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // The layout is inflated into this view before ButterKnife.bind, which needs the children
        // to exist.
        ResourceUtils.inflate(context, R.layout.personcenter_view_sing_prize, this, true);
        setOrientation(VERTICAL);
        ButterKnife.bind(this);
        mSignDaysView.setVisibility(LoginHelper.isLoggedIn() ? VISIBLE : GONE);
        mExpanded.setOnExpansionUpdateListener(this);
        mExpanded.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    public void setSignTaskData(SignTaskData signTaskData) {
        this.signTaskData = signTaskData;
        // Auto-sign fires only when all four hold; in that branch the sign button's visibility is
        // left unchanged.
        if (autoSign && this.signTaskData != null && this.signTaskData.isFromNet() && !StringUtils.isEmpty(this.signTaskData.getToken())) {
            // 登录之后，自动触发签到，只在签到数据来自网络的情况下
            presenter.sign();
            setAutoSign(false);
        } else {
            setSignButtonVisible(this.signTaskData != null && !this.signTaskData.isIsSigned());
        }

        // The notification prompt shows only while notifications are off.
        mBtnSetPush.setVisibility(PushHelper.isNotificationEnabled(getContext()) ? GONE : VISIBLE);
        mSignDaysView.setVisibility(LoginHelper.isLoggedIn() ? VISIBLE : GONE);
        // From here on signTaskData is dereferenced, so callers pass a non-null value.
        fillPrizeItems(this.signTaskData.getRewards());

        SignTaskData.SevenDaySign sector = this.signTaskData.getSevenDaySignIn();
        if (!LoginHelper.isLoggedIn()) {
            mTipLayout.setVisibility(GONE);
        } else {
            if (null != sector) {
                // Tip priority: an unclaimed lottery or reward first, then signed today, otherwise
                // blank.
                if (sector.isCanLottery() || hasReceivableReward(this.signTaskData.getRewards())) {
                    mTvTip.setText(R.string.personcenter_rewardnot_received);
                } else if (this.signTaskData.isIsSigned()) {
                    mTvTip.setText(R.string.personcenter_signedin_today);
                } else {
                    mTvTip.setText("");
                }
                // The progress view is updated only when seven-day data is present.
                mSignDaysView.setSignDays(sector);
            }
            mTvTip.setVisibility(VISIBLE);
            mTipLayout.setVisibility(VISIBLE);
        }
    }

    public void setAutoSign(boolean autoSign) {
        this.autoSign = autoSign;
    }

    public void setSignButtonVisible(boolean visible) {
        mBtnSign.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * A reward counts as receivable when its award status is 0 and it is done. The list must be
     * non-null.
     */
    public boolean hasReceivableReward(List<SignTaskData.Reward> rewards) {
        int size = rewards.size();
        for (int i = 0; i < size; i++) {
            SignTaskData.Reward reward = rewards.get(i);

            if (reward.getAwardStatus() == 0 && reward.isIsDone()) {
                return true;
            }
        }
        return false;
    }

    private void fillPrizeItems(List<SignTaskData.Reward> rewards) {
        // Old items are cleared first so repeated calls don't add duplicates.
        mFlPrize.removeAllViews();
        if (CollectionUtils.isEmpty(rewards)) {
            return;
        }
        for (SignTaskData.Reward entity : rewards) {
            PraizeItem item = new PraizeItem(getContext());
            item.setReward(entity);
            // Each item is 82 dp tall and as wide as its content, with a 10 dp gap on the right.
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ResourceUtils.dip2px(82));
            params.rightMargin = ResourceUtils.dp2px(10);
            item.setPadding(ResourceUtils.dp2px(10), 0, ResourceUtils.dp2px(8), 0);
            item.setBackgroundResource(R.drawable.personcenter_shape_color_sing_reward);
            mFlPrize.addView(item, params);
        }

    }

    @Override
    public void onExpansionUpdate(float expansionFraction, int state) {
        // State 0 resets alpha to 0, state 1 lowers it by 0.1 per update, state 2 raises it by 0.2
        // per update, and state 3 sets it to 1; no clamping is applied here, so from 0 five
        // state-2 updates reach about 1.0.
        if (state == 0) {
            expandAlpha = 0;
        } else if (state == 1) {
            expandAlpha -= 0.1f;
            mExpanded.setAlpha(expandAlpha);
        } else if (state == 2) {
            expandAlpha += 0.2f;
            mExpanded.setAlpha(expandAlpha);
        } else if (state == 3) {
            expandAlpha = 1;
        }
    }

    /**
     * Only collapses; when the section is already collapsed nothing happens.
     */
    public void toggleExpand() {
        if (mExpanded.isExpanded()) {
            mExpanded.collapse();
            rotateArrow();
        }
    }

    private void rotateArrow() {
        // Guard against starting a second turn while one is running.
        if (rotating) return;
        rotating = true;
        // Turns the arrow a half turn over 300 ms; the end callback clears the flag.
        mImageButton.animate()
                .rotationBy(180)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(300)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        rotating = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        rotating = false;
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                })
                .start();
    }

    @SuppressLint("CheckResult")
    @OnClick({R2.id.btn_down, R2.id.btn_set_push, R2.id.btn_sign})
    public void clickAllowDonw(View view) {
        if (view.getId() == R.id.btn_down) {
            // Ignoring taps mid-turn keeps the arrow direction in step with the section's state.
            if (rotating) return;
            if (mExpanded.isExpanded()) {
                mExpanded.collapse();
            } else {
                mExpanded.expand();
            }
            rotateArrow();
        } else if (view.getId() == R.id.btn_set_push) {
            AccountManager.trackClick("kaitongzhi");
            // The context must be an Activity. Both success and error refresh the prompt's state.
            PushHelper.requestNotification((Activity) getContext())
                    .subscribe(intent -> {
                        refreshPushState();
                    }, throwable -> {
                        refreshPushState();
                    });
        } else if (view.getId() == R.id.btn_sign) {
            // Signing requires data with a token; otherwise a retry toast is shown.
            if (signTaskData == null || StringUtils.isEmpty(signTaskData.getToken())) {
                ToastUtils.show(ResourceUtils.getString(R.string.personcenter_sign_error_retry));
            } else {
                AccountManager.trackSignClick();
                presenter.sign();
            }
        }
    }

    private void refreshPushState() {
        // Initializes push when the helper says it is needed, then hides the prompt if
        // notifications are now on; this method never shows the prompt again.
        if (PushHelper.shouldInitPush(getContext())) {
            PushHelper.initPush((((Activity) getContext()).getApplication()));
        }
        if (PushHelper.isNotificationEnabled(getContext())) {
            mBtnSetPush.setVisibility(GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        AccountManager.trackExposure("huodongguangchang");
        AccountManager.trackExposure("zhengchefuli");
        AccountManager.trackExposure("huodongyunyingwei_" + coverTitle);
        if (!PushHelper.isNotificationEnabled(getContext())) {
            AccountManager.trackExposure("qiandaobucuoguo");
        }
        RecyclerView.LayoutManager manager = mViewPager.getLayoutManager();
        if (null != manager) {
            LinearLayoutManager lm = (LinearLayoutManager) manager;
            int firstCompletelyVisibleItemPosition = lm.findFirstCompletelyVisibleItemPosition();
            int lastCompletelyVisibleItemPosition = lm.findLastCompletelyVisibleItemPosition();
            // Reports each fully visible banner position; when none is visible the positions are
            // negative and the i >= 0 check skips them.
            for (int i = firstCompletelyVisibleItemPosition; i <= lastCompletelyVisibleItemPosition; i++) {
                if (i >= 0) {
                    // Positions wrap onto the list, e.g. 3 items with position 7 gives index 1.
                    int index = i % welfareItems.size();
                    AccountManager.trackExposure("huodongyunyingwei_" + welfareItems.get(index).title);
                }
            }
        }
    }

    /** Folds the prize list when it is open (the arrow turns back). */
    public void collapsePrizes() {
        if (mExpanded != null && mExpanded.isExpanded()) {
            mExpanded.collapse();
            rotateArrow();
        }
    }

    public void setPresenter(RobCoinPresenter presenter) {
        this.presenter = presenter;
    }

    public void setSignViewEnable(boolean enable) {
        mBtnSign.setEnabled(enable);
    }

    public void setCover(WelfareCover welfareCover) {
        if (null != welfareCover) {
            mIvCover.setVisibility(VISIBLE);
            // The cover image is loaded with 16 dp rounded corners.
            ImageLoader.load(welfareCover.image)
                    .roundCorner(ResourceUtils.dp2px(16))
                    .into(mIvCover);
            coverTitle = welfareCover.title;
            // Exposure is reported when the cover is set, and a click event is reported before
            // routing to the cover's URL.
            AccountManager.trackExposure("huodongyunyingwei_" + coverTitle);
            mIvCover.setOnClickListener(v ->{
                AccountManager.trackClick("huodongyunyingwei_"+coverTitle);
                UrlRouter.fromUrl(welfareCover.url).go(getContext());
            } );
        } else {
            mIvCover.setVisibility(GONE);
        }
    }


    public void setWelfareItems(List<WelfareItem> welfareItems) {
        // An empty or null list hides the banner and keeps any previous items field.
        if (CollectionUtils.isEmpty(welfareItems)) {
            mViewPager.setVisibility(GONE);
        } else {
            this.welfareItems = welfareItems;
            mViewPager.setVisibility(VISIBLE);
            // Each call builds a new layout manager, adapter and snap helper.
            LinearLayoutManager manager = new WrapContentLinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mViewPager.setLayoutManager(manager);
            mViewPager.setAdapter(new BannerAdapter(getContext(), this.welfareItems, R.layout.personcenter_item_welfare_topic_banner));
            // Snaps the scrolled banner so an item aligns to the start edge.
            GravitySnapHelper helper = new GravitySnapHelper(Gravity.START);
            helper.attachToRecyclerView(mViewPager);
        }
    }
}
