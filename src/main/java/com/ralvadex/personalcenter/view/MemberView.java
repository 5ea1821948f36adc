/*
 * The top header of the personal center. It shows either the logged-in user's avatar, name and
 * big-V badge, or a logged-out panel with two login buttons. refreshLoginState switches between
 * the two panels using LoginHelper.isLoggedIn(). refreshUserInfo calls it and then fills the user
 * data from LoginHelper. setHeaderBackground paints the top strips of both panels, and getViewBg
 * returns the background of whichever panel fits the current login state.
 */
package com.ralvadex.personalcenter.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import common.AccountManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.personalcenter.tools.AvatarUtil;
import com.ralvadex.personalcenter.tools.LoginHelper;
import com.ralvadex.personalcenter.R2;
import carmodel.presenter.ImageLoader;

public class MemberView extends FrameLayout implements View.OnClickListener {

    /**
     * The annotated fields stay null until ButterKnife.bind in initView fills them.
     */
    @BindView(R2.id.iv_big_vip)
    public ImageView mIvBigVip;
    @BindView(R2.id.tv_name)
    public TextView mTvName;
    @BindView(R2.id.iv_avatar)
    public ImageView mIvAvatar;
    @BindView(R2.id.root_user_info)
    public ViewGroup mRlUserInfo;
    @BindView(R2.id.root_no_login)
    public ViewGroup mRlNoLogin;

    @BindView(R2.id.view_bg)
    View viewBg;
    @BindView(R2.id.view_bg_unlogin)
    View viewBgUnlogin;
    @BindView(R2.id.login_view_top)
    BottomColorView loginViewTop;
    @BindView(R2.id.un_login_view_top)
    BottomColorView unLoginViewTop;

    public MemberView(Context context) {
        super(context);
        initView(context);
    }

    public MemberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MemberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View rootView = ResourceUtils.inflate(context,
                com.ralvadex.personalcenter.R.layout.personcenter_user_usercenter_member, this, true);
        ButterKnife.bind(rootView);
        // Clicks are registered only on these two login buttons and the user-info panel, and
        // onClick tells them apart by id.
        mRlNoLogin.findViewById(com.ralvadex.personalcenter.R.id.tv_wechat_login).setOnClickListener(this);
        mRlNoLogin.findViewById(com.ralvadex.personalcenter.R.id.tv_other_login).setOnClickListener(this);
        mRlUserInfo.setOnClickListener(this);
    }

    public View getViewBg() {
        // The choice is made at call time, so the result changes when the login state changes.
        return LoginHelper.isLoggedIn() ? viewBg : viewBgUnlogin;
    }

    public void refreshLoginState() {
        boolean isLogin = LoginHelper.isLoggedIn();
        mRlUserInfo.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        mRlNoLogin.setVisibility(isLogin ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.ralvadex.personalcenter.R.id.root_user_info) {
            AccountManager.onUserInfoClick();
            // Opens the user center for the logged-in user's id.
            LoginHelper.openUserCenter(getContext(), 0, LoginHelper.getUserId());
        } else if (id == com.ralvadex.personalcenter.R.id.root_no_login) {
            AccountManager.onNoLoginClick();
            LoginHelper.startLogin((Activity) this.getContext());
        } else if (id == com.ralvadex.personalcenter.R.id.tv_wechat_login) {
            // The context is checked before the Activity cast, but the tracking call below runs
            // either way.
            if (this.getContext() != null) {
                LoginHelper.loginByWechat((Activity) this.getContext());
            }
            AccountManager.onWechatLoginClick();
        } else if (id == com.ralvadex.personalcenter.R.id.tv_other_login) {
            if (this.getContext() != null) {
                LoginHelper.loginByOther((Activity) this.getContext());
            }
            AccountManager.onOtherLoginClick();
        }
    }

    public void loadAvatar(String url) {
        ImageLoader.load(url).circle(true).into(mIvAvatar);
    }

    public void setName(String name) {
        mTvName.setText(name);
    }

    public void refreshUserInfo() {
        refreshLoginState();
        // User fields are filled only when logged in. When logged out the old values stay but are
        // hidden with their panel.
        if (LoginHelper.isLoggedIn()) {
            refreshBigVip(LoginHelper.getBigVipType());
            mTvName.setText(LoginHelper.getUserName());
            ImageLoader.load(LoginHelper.getUserAvatar()).circle(true).into(mIvAvatar);
        }
    }

    private void refreshBigVip(int type) {
        Drawable drawable = AvatarUtil.getBigVipDrawable(type);
        // A null drawable hides the badge and keeps the old image.
        if (null != drawable) {
            mIvBigVip.setImageDrawable(drawable);
        }
        mIvBigVip.setVisibility(null == drawable ? View.GONE : View.VISIBLE);
    }

    public void setHeaderBackground(int color, int bottomHeight) {
        // A value of 0 or less makes both strips transparent over their whole measured height,
        // which is 0 before the first layout. A positive value applies the color over that height.
        if (bottomHeight <= 0) {
            int transparentColor = ResourceUtils.getColor(com.ralvadex.personalcenter.R.color.personcenter_color_transparent);
            unLoginViewTop.setBottomColor(transparentColor, unLoginViewTop.getMeasuredHeight());
            loginViewTop.setBottomColor(transparentColor, loginViewTop.getMeasuredHeight());
        } else {
            unLoginViewTop.setBottomColor(color, bottomHeight);
            loginViewTop.setBottomColor(color, bottomHeight);
        }
    }
}
