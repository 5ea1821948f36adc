/*
 * Shows one recommended user with avatar, name, verification badge and a follow button, and
 * handles taps on them. setDataToView stores the user and sets the button from its
 * attentionstatus. onClick opens the user's personal center from the avatar, or toggles following
 * from the button, logging in first when needed. toggleFollow shows an in-progress state and sends
 * a follow or unfollow request. On success it updates the stored user and the button, and it tells
 * other parts of the app through EventDispatcher and EventBus. On failure it restores the previous
 * button state.
 */
package com.ralvadex.personalcenter.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.FollowChangedEvent;
import common.FollowRequest;
import common.TrackingManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.R2;
import com.ralvadex.personalcenter.activity.PersonalCenterActivity;
import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.personalcenter.model.RecommendUser;
import com.ralvadex.personalcenter.tools.AvatarUtil;
import com.ralvadex.personalcenter.tools.LoginHelper;
import com.ralvadex.personalcenter.widgets.AvatarImageView;
import com.google.gson.Gson;
import com.drarono.bundleforbundle.event.EventDispatcher;
import carmodel.presenter.ImageLoader;
import com.drarono.viewmodel.user.model.User;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

public class RecommendUserView extends LinearLayout implements View.OnClickListener {


    @BindView(R2.id.focus_view)
    FocusView        mFocusView;
    @BindView(R2.id.circle_img_user)
    AvatarImageView mUserImage;
    @BindView(R2.id.tv_name)
    TextView mUserTxt;
    @BindView(R2.id.iv_big_v)
    ImageView mIvBigV;

    private Context context;
    /**
     * Set only by setDataToView; while it is null every click is ignored.
     */
    RecommendUser           user;
    FrameLayout             container;

    public RecommendUserView(Context context) {
        super(context);
        init(context);
    }

    public RecommendUserView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecommendUserView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.personcenter_item_personal_recommend, this, true);
        ButterKnife.bind(this);
        setBackgroundColor(Color.TRANSPARENT);

        mUserImage.setOnClickListener(this);
        // The button shows not-followed until setDataToView supplies the user's real status.
        mFocusView.setState(FocusState.STATE_UNFOCUS);
        mFocusView.setOnClickListener(this);
    }


    public void setDataToView(RecommendUser user) {
        // A null user leaves the previous user and the current view content in place.
        if (user == null)
            return;
        this.user = user;
        ImageLoader.load(AvatarUtil.getAvatarUrl(this.user.avatarPath)).into(mUserImage);
        mUserTxt.setText(this.user.showName);
        mIvBigV.setImageDrawable(AvatarUtil.getBigVIcon(this.user.authstatus));
        // Any nonzero attentionstatus counts as followed, the same reading toggleFollow uses.
        mFocusView.setState(this.user.attentionstatus == 0 ? FocusState.STATE_UNFOCUS : FocusState.STATE_FOCUSED);

    }

    @SuppressLint("CheckResult")
    @Override
    public void onClick(View v) {
        if (user == null) return;
        if (v == mUserImage) {
            PersonalCenterActivity.startById(context, user.uid);
        } else if (v == mFocusView) {
            if (LoginHelper.isLogin()) {
                toggleFollow();
            } else {
                // When not logged in, toggleFollow runs only after the login observable emits. A
                // null observable, or an error, which is swallowed, leaves the follow state
                // unchanged.
                Observable<Intent> loginResult = LoginHelper.login((Activity) context);
                if (loginResult == null) return;
                loginResult.subscribe(intent -> toggleFollow(), e -> {});
            }
            // Sent on every follow-button tap, whether or not the request is made or succeeds,
            // except when login returns null and the method has already returned.
            TrackingManager.getInstance().putUid(user.uid).putPage("guanzhu").send();
        }
    }

    @SuppressLint("CheckResult")
    private void toggleFollow() {
        FollowRequest request = new FollowRequest();
        if (user == null) return;
        String toBeUid = String.valueOf(user.uid);
        // The old state is captured before the request so both failure paths can restore the
        // button. followed also picks the request: attentionstatus 0 sends follow(uid, true).
        boolean followed    = user.attentionstatus != 0;
        FocusState oldState = followed ? FocusState.STATE_FOCUSED : FocusState.STATE_UNFOCUS;
        mFocusView.setState(FocusState.STATE_FOLLOWING);
        request.follow(toBeUid, !followed)
                .subscribe((HttpResult<FollowResultModel> followResult) -> {
                    if (followResult.status == 1) {
                        User updateUser = new User();
                        updateUser.uid = user.uid;
                        // The stored status follows the server's attentionType, not the requested
                        // action. A status of 1 with an attentionType other than 0 or 1 leaves the
                        // button in the in-progress state but still sends both events.
                        if (followResult.data.attentionType == 1) {
                            updateUser.followType = 1;
                            user.attentionstatus = 1;
                            mFocusView.setState(FocusState.STATE_FOCUSED);
                            ToastUtils.show("关注成功");
                        } else if (followResult.data.attentionType == 0) {
                            updateUser.followType = 0;
                            user.attentionstatus = 0;
                            mFocusView.setState(FocusState.STATE_UNFOCUS);
                            ToastUtils.show("取消关注成功");
                        }
                        String userJson = new Gson().toJson(updateUser);
                        // Other modules learn of the change through event code 1006, carrying the
                        // user as JSON, and through a FollowChangedEvent on the default EventBus.
                        EventDispatcher.getInstance().sendEvent(1006, userJson);
                        EventBus.getDefault().post(new FollowChangedEvent(followResult.data.attentionType, user.uid));
                    } else {
                        mFocusView.setState(oldState);
                    }
                }, e -> {
                    mFocusView.setState(oldState);
                    if (followed) {
                        ToastUtils.show("取消关注失败");
                    } else {
                        ToastUtils.show("关注失败");
                    }
                });
    }
}
