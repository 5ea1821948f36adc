/*
 * Shows a membership card whose texts and visibility depend on whether the bound bean marks the
 * user as a member and whether the network is up. setData fills the views from the bean and copies
 * the member flag into the shared LoginManager instance. Clicks on the two action texts record
 * tracking events and open the bean's detail page, going through login first when the user is
 * logged out.
 */
package com.ralvadex.personalcenter.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import carmodel.presenter.EventTracker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.NetworkUtil;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.webview.WebViewLauncher;
import com.ralvadex.personalcenter.model.MoBean;
import com.ralvadex.personalcenter.tools.LoginHelper;
import com.ralvadex.personalcenter.tools.LoginManager;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.R2;

public class MoCardView extends ConstraintLayout {
    @BindView(R2.id.tv_extra)
    TextView tvExtra;
    @BindView(R2.id.tv_vip_tips)
    TextView tvVipTips;
    @BindView(R2.id.tv_expire)
    TextView tvExpire;
    @BindView(R2.id.tv_check_now)
    TextView tvCheckNow;

    private MoBean moBean;

    public MoCardView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MoCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MoCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View rootView = ResourceUtils.inflate(context, R.layout.personcenter_view_mo_card, this, true);
        ButterKnife.bind(rootView);
    }

    /**
     * A null bean is ignored, leaving the previous bean and texts in place. For a member, the tips
     * line and the extra text show, and the expiry line holds the expiry time. For a non-member,
     * the expiry line holds the card tips instead, and the check-now text shows only with network
     * and non-empty right tips. Without network the expiry line is hidden in either case.
     */
    public void setData(MoBean moBean) {
        if (moBean == null) {
            return;
        }

        this.moBean = moBean;
        // Any other code reading LoginManager's moVip sees the value from the most recent non-null
        // bean.
        LoginManager.getInstance().moVip = this.moBean.isMoVip();

        boolean hasNet = NetworkUtil.isNetworkAvailable(getContext());

        tvVipTips.setText(moBean.isMoVip() ? this.moBean.getMoCardTips() : "");
        tvExpire.setText(moBean.isMoVip() ? this.moBean.getExpireTime() : this.moBean.getMoCardTips());
        tvVipTips.setVisibility(moBean.isMoVip() ? VISIBLE : GONE);
        tvExtra.setVisibility(moBean.isMoVip() ? VISIBLE : GONE);
        tvExpire.setVisibility(hasNet ? VISIBLE : GONE);

        if (this.moBean.isMoVip()) {
            tvCheckNow.setVisibility(GONE);
            tvExtra.setText(this.moBean.getRightTips());
        } else {
            if (hasNet && !StringUtils.isEmpty(this.moBean.getRightTips())) {
                tvCheckNow.setVisibility(VISIBLE);
                tvCheckNow.setText(this.moBean.getRightTips());
            } else {
                tvCheckNow.setVisibility(GONE);
            }
        }
    }

    @OnClick({R2.id.tv_extra, R2.id.tv_check_now})
    public void onClick(View v) {
        // moBean is dereferenced here, so a click must come after setData has stored a bean. When
        // the context is not an Activity, only the tracking events are recorded. For a logged-out
        // user the detail page opens from the login callback instead of directly.
        if (v == tvExtra || v == tvCheckNow) {
            //统计
            if (LoginHelper.isLogin()) {
                EventTracker.trackEvent("dengluhuiyuandianji");
                if (moBean.isMoVip()) {
                    EventTracker.trackEvent("huiyuandengludianjihuiyuan");
                }
            } else {
                EventTracker.trackEvent("weidengluhuiyuandianji");
            }
            if (getContext() instanceof Activity) {
                Activity activity = (Activity) getContext();
                if (LoginHelper.isLogin()) {
                    WebViewLauncher.launch(activity, moBean.getDetailUrl());
                } else {
                    LoginHelper.login(activity, intent -> WebViewLauncher.launch(activity, moBean.getDetailUrl()));
                }
            }
        }
    }
}
