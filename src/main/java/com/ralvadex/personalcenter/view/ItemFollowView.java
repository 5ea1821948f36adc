/*
 * A list row showing another user's avatar, follower count, verification badge, car logo and name,
 * with a button that follows that user. bindData keeps the FansAndFollow record and fills the
 * views. A click on the button goes through onClick, which makes sure the user is logged in before
 * calling toggleFollow. toggleFollow allows one request at a time, shows a pending state, and
 * writes the result back into the record that was clicked. The button is repainted only if the
 * view still shows that same record, because bindData may have given it another record before the
 * callback arrives.
 */
package com.ralvadex.personalcenter.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.FollowRequest;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.model.FansAndFollow;
import com.ralvadex.personalcenter.tools.AvatarUtil;
import com.ralvadex.personalcenter.tools.LoginHelper;
import carmodel.presenter.ImageLoader;

/**
 * 个人中心相关：关注组件
 */
public class ItemFollowView extends RelativeLayout implements View.OnClickListener {

    private ImageView userPicView;//头像
    private TextView usernameView;//用户名
    private FocusViewBlue focusView;
    private TextView fansCountView;//粉丝数
    private ImageView bigVIcon;
    private ImageView carLogoView;
    private View itemView;
    private FansAndFollow fansAndFollow;
    /**
     * Set in toggleFollow and cleared in each of its four callbacks. bindData does not reset it,
     * so a request started for an earlier record keeps blocking clicks after rebinding until its
     * callback runs.
     */
    private boolean isRequesting = false;//是否正在请求网络
    private Context context;

    public ItemFollowView(Context context) {
        super(context);
        initView(context);
    }

    public ItemFollowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemFollowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // The layout is attached to this view, and every findViewById call below depends on that.
        itemView = ResourceUtils.inflate(R.layout.personcenter_relation_item_view, this, true);
        userPicView = itemView.findViewById(R.id.personcenter_item_top_userpic);
        bigVIcon = itemView.findViewById(R.id.personcenter_relation_big_v);
        usernameView = itemView.findViewById(R.id.personcenter_item_top_username);
        carLogoView = itemView.findViewById(R.id.iv_car_logo);
        fansCountView = itemView.findViewById(R.id.personcenter_item_top_fans_count);
        focusView = itemView.findViewById(R.id.focus_view);
        // Only the follow button listens for clicks, so a tap elsewhere on the row does nothing
        // here.
        focusView.setOnClickListener(this);
    }

    @SuppressLint("SetTextI18n")
    public void bindData(int position, final FansAndFollow data, int type) {
        // Null data leaves the earlier content and fansAndFollow as they were.
        if (data == null) {
            return;
        }
        fansAndFollow = data;
        String url = data.avatarPath;
        fansCountView.setVisibility(VISIBLE);
        fansCountView.setText(ResourceUtils.formatCount(data.fansCount) + "人关注");
        ImageLoader.load(AvatarUtil.getAvatarUrl(url)).circle(true).into(userPicView);
        // 设置大V
        int resId = -1;
        if (data.bigVType == 1) {
            resId = R.drawable.personcenter_v_yellow;
        } else if (data.bigVType == 2) {
            resId = R.drawable.personcenter_v_blue;
        }
        if (resId == -1) {
            bigVIcon.setVisibility(GONE);
        } else {
            bigVIcon.setVisibility(VISIBLE);
            bigVIcon.setImageDrawable(ResourceUtils.getDrawable(resId));
        }
        String logoUrl = data.identityCarLogo;
        // A null or empty logo URL hides the car logo instead of loading nothing.
        if (TextUtils.isEmpty(logoUrl)) {
            carLogoView.setVisibility(GONE);
        } else {
            carLogoView.setVisibility(VISIBLE);
            ImageLoader.load(logoUrl).into(carLogoView);
        }
        // The steps below show the button only for someone else's record with attentionType 0.
        // Your own record, or one already followed, hides it, so a fresh bind never offers
        // unfollow.
        usernameView.setText(data.showName);
        // 我自己不需要关注
        if (data.userId != LoginHelper.getUserId()) {
            // 未关注
            if (fansAndFollow.attentionType == 0) {
                focusView.setVisibility(View.VISIBLE);
                focusView.setState(FocusState.STATE_UNFOCUS);
            } else {
                focusView.setVisibility(View.GONE);
            }
        } else {
            focusView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == focusView) {
            if (LoginHelper.isLoggedIn()) {
                toggleFollow();
            } else {
                // The context must be an Activity for this cast. toggleFollow runs only once the
                // login callback reports success.
                LoginHelper.requireLogin(((Activity) context), new LoginHelper.UserSessionCallback<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        toggleFollow();
                    }
                });
            }
        }
    }

    /**
     * 关注，取消关注
     */
    private void toggleFollow() {
        // 如果正在请求网络就没法点击
        if (isRequesting) {
            // A click that arrives while a request is in flight is ignored.
            return;
        }
        isRequesting = true;
        if (fansAndFollow.attentionType == 0) {
            // The pending state is shown only when following; a cancel keeps the current look
            // until the result arrives.
            focusView.setState(FocusState.STATE_FOLLOWING);
        }
        // The direction is fixed before the request: attentionType 0 follows, and any other value
        // cancels.
        boolean follow = fansAndFollow.attentionType == 0;
        // Captured so the callbacks update the record that was clicked, even if fansAndFollow has
        // been replaced since.
        final FansAndFollow target = fansAndFollow;
        FollowRequest request = new FollowRequest();
        if (follow) {
            request.follow(fansAndFollow.userId + "", new FocusViewWithNet.FollowCallback() {
                @Override
                public void onSuccess() {
                    ToastUtils.show(ResourceUtils.getString(R.string.personcenter_follow_success));
                    // The record is updated even when the view has moved on, so a later bindData
                    // sees it as followed and hides the button.
                    target.attentionType = 1;
                    if (ItemFollowView.this.fansAndFollow == target) {
                        focusView.setState(FocusState.STATE_FOCUSED);
                    }
                    isRequesting = false;
                }

                @Override
                public void onFailure() {
                    // On failure the button goes back to unfocused, but only if the view still
                    // shows this record.
                    if (ItemFollowView.this.fansAndFollow == target) {
                        focusView.setState(FocusState.STATE_UNFOCUS);
                    }
                    ToastUtils.show(ResourceUtils.getString(R.string.personcenter_follow_failure_net_error));
                    isRequesting = false;
                }
            });
        } else {
            // Reached when attentionType is not 0 at click time, for example a second click after
            // a follow succeeded while the button is still visible.
            request.cancelFollow(fansAndFollow.userId + "", new FocusViewWithNet.CancelCallback() {
                @Override
                public void onSuccess() {
                    ToastUtils.show(ResourceUtils.getString(R.string.personcenter_cancel_follow_failure_sucess));
                    // Resetting to 0 makes the next click follow again.
                    target.attentionType = 0;
                    if (ItemFollowView.this.fansAndFollow == target) {
                        focusView.setState(FocusState.STATE_UNFOCUS);
                    }
                    isRequesting = false;
                }

                @Override
                public void onFailure() {
                    if (ItemFollowView.this.fansAndFollow == target) {
                        // A failed cancel puts the button back in the followed state.
                        focusView.setState(FocusState.STATE_FOCUSED);
                    }
                    ToastUtils.show(ResourceUtils.getString(R.string.personcenter_follow_failure_net_error));
                    isRequesting = false;
                }
            });
        }
    }
}
