/*
 * Renders one recommended-user card with avatar, name, description and a follow button, and
 * handles its taps. setDataToView stores the user and fills the views, and every click reads that
 * stored user, so taps before the first non-null user do nothing. A tap on the follow button runs
 * toggleFollow at once when logged in, or after a login flow otherwise. toggleFollow shows a
 * pending state, sends the request, then sets the button from the server reply, updates the stored
 * user and broadcasts the change.
 */
package com.ralvadex.news.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.CallbackHelper;
import common.FollowCallback;
import common.FollowRequest2;
import carmodel.presenter.ResultConsumer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.news.model.RecommendUser;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.untils.ImageUrlUtils;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.untils.UserManager;
import com.ralvadex.news.widget.view.FocusView;
import com.ralvadex.news.widget.view.UserImageView;
import com.google.gson.Gson;
import com.drarono.autofast.R;
import com.drarono.bundleforbundle.event.EventDispatcher;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

public class RecommendUserView extends LinearLayout implements View.OnClickListener {
    private Context context;
    private FocusView focusView;
    @BindView(com.ralvadex.news.R2.id.focus_layout)
    FrameLayout mFocusLayout;
    @BindView(com.ralvadex.news.R2.id.circle_img_user)
    UserImageView mUserImage;
    @BindView(com.ralvadex.news.R2.id.user_info)
    TextView mUserInfo;
    @BindView(com.ralvadex.news.R2.id.tv_name)
    TextView mUserTxt;
    /**
     * Held by reference, so the followType that toggleFollow writes after a successful request is
     * also seen by whoever passed this object in.
     */
    RecommendUser user;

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
        LayoutInflater.from(context).inflate(com.ralvadex.news.R.layout.news_item_personal_recommend, this, true);
        ButterKnife.bind(this);
        setBackgroundColor(ResourceUtils.getColor(com.ralvadex.news.R.color.news_color_00000000));
        this.mUserImage.setOnClickListener(this);
        // The follow button is built in code at 68 by 32 dp converted to pixels, and starts as not
        // followed until setDataToView sets its real state.
        this.focusView = new FocusView(context, ResourceUtils.dp2px(68.0f), ResourceUtils.dp2px(32.0f), FocusView.State.STATE_UNFOCUS);
        this.focusView.setOnClickListener(this);
        this.mFocusLayout.addView(this.focusView);
    }

    public void setDataToView(RecommendUser user) {
        // A null user is ignored, leaving the previous card and stored user in place.
        if (user == null) {
            return;
        }
        this.user = user;
        ImageLoader.loadImage(ImageUrlUtils.formatUrl(user.avatarPath), this.mUserImage);
        this.mUserTxt.setText(user.showName);
        if (TextUtils.isEmpty(user.desc)) {
            // INVISIBLE keeps the row's space when there is no description.
            this.mUserInfo.setVisibility(View.INVISIBLE);
        } else {
            this.mUserInfo.setVisibility(View.VISIBLE);
            this.mUserInfo.setText(user.desc);
        }
        this.mUserImage.setAuthstatus(user.authstatus);
        // the logged-in user's own card always shows as followed
        if (UserManager.getInstance().isLoggedIn() && UserManager.getInstance().getUserId() == user.uid) {
            this.focusView.setState(FocusView.State.STATE_FOCUSED);
        } else {
            // followType 0 means not followed, and any other value shows as followed.
            this.focusView.setState(user.followType == 0 ? FocusView.State.STATE_UNFOCUS : FocusView.State.STATE_FOCUSED);
        }
    }

    @Override
    public void onClick(View v) {
        if (this.user == null) {
            return;
        }
        if (v == this.focusView) {
            if (UserManager.getInstance().isLoggedIn()) {
                toggleFollow();
            } else {
                // This path needs the view's context to be an Activity, because of the cast. A
                // null result drops the tap, including the analytics event below.
                Observable<Intent> disposableSource = LoginHelper.login((Activity) this.context);
                if (disposableSource == null) {
                    return;
                }
                disposableSource.subscribe(new ResultConsumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onLoggedIn((Intent) o);
                    }

                    public void onLoggedIn(Intent intent) throws Exception {
                        RecommendUserView.this.toggleFollow();
                    }
                }, new ResultConsumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onLoginError((Throwable) o);
                    }

                    // Login failures are swallowed, and the button keeps its state.
                    public void onLoginError(Throwable throwable) throws Exception {
                    }
                });
            }
            // Sent as soon as the button is tapped, before login or the follow request finishes,
            // so it counts taps rather than completed follows.
            AnalyticsTracker.create().setObjectId(this.user.uid).setModule("kenengganxingqu").setObjectType("yichehao").element("guanzhu").send();
        } else if (v == this.mUserImage) {
            AnalyticsTracker.create().element("touxiang").setModule("kenengganxingqu").setObjectId(this.user.uid).setObjectType("yichehao").send();
            LoginHelper.openUserPage(this.context, 0, this.user.uid);
        } else {
            // Any other view routed to this listener opens the user page without tracking.
            LoginHelper.openUserPage(this.context, 0, this.user.uid);
        }
    }

    private void toggleFollow() {
        FollowRequest2 followRequest = new FollowRequest2();
        if (this.user == null) {
            return;
        }
        String uid = String.valueOf(this.user.uid);
        // The direction comes from the stored followType at tap time. prevState keeps the button
        // state to restore if the request fails or the server rejects it.
        final boolean wasFollowing = this.user.followType != 0;
        final FocusView.State prevState = wasFollowing ? FocusView.State.STATE_FOCUSED : FocusView.State.STATE_UNFOCUS;
        this.focusView.setState(FocusView.State.STATE_FOCUSING);
        followRequest.follow(uid, !wasFollowing, new FollowCallback() {
            @Override
            public boolean isValid() {
                return CallbackHelper.isValid(this);
            }

            @Override
            public void onSuccess(String tag, Object result) {
                handleResult(tag, (HttpResult) result);
            }

            public void handleResult(String tag, HttpResult<FollowResultModel> result) {
                // Only status 1 counts as success. The server's attentionType, not the requested
                // direction, decides the result: 1 is followed and 0 is not followed.
                if (result.status == 1) {
                    UserInfo info = new UserInfo();
                    info.uid = RecommendUserView.this.user.uid;
                    if (result.data.attentionType == 1) {
                        info.followType = 1;
                        RecommendUserView.this.user.followType = 1;
                        RecommendUserView.this.focusView.setState(FocusView.State.STATE_FOCUSED);
                        ToastUtils.show("关注成功");
                    } else if (result.data.attentionType == 0) {
                        info.followType = 0;
                        RecommendUserView.this.user.followType = 0;
                        RecommendUserView.this.focusView.setState(FocusView.State.STATE_UNFOCUS);
                        ToastUtils.show("取消关注成功");
                    }
                    // The uid and new followType go out as JSON through EventDispatcher and as a
                    // NewsFocusChangeEvent on the default EventBus, so code outside this card can
                    // pick up the change.
                    String userJson = new Gson().toJson(info);
                    EventDispatcher.getInstance().sendEvent(1006, userJson);
                    EventBus.getDefault().post(new NewsEvent.NewsFocusChangeEvent(result.data.attentionType, RecommendUserView.this.user.uid));
                    return;
                }
                // Any other status restores the previous button state without a toast.
                RecommendUserView.this.focusView.setState(prevState);
            }

            @Override
            public void onError(String tag, Throwable t) {
                RecommendUserView.this.focusView.setState(prevState);
                // The failure toast names the attempted action, which is unfollow when the user
                // had been followed.
                if (wasFollowing) {
                    ToastUtils.show("取消关注失败");
                } else {
                    ToastUtils.show("关注失败");
                }
            }
        });
    }
}
