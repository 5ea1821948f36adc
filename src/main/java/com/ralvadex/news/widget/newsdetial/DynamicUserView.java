/*
 * Shows a post author's header row (avatar, name view, identity or publish-time text and a follow
 * button) and lets the viewer follow or unfollow that author. Both setDataToView overloads store a
 * MediaInfo, which is the state that onClick and toggleFollow later read and update. A tap on the
 * follow button notifies the optional FocusClickListener. It then toggles the follow at once if
 * the viewer is logged in, or starts login and toggles after login emits a result. Any other tap
 * opens the author's page when the author is known and sends an analytics event. toggleFollow
 * reads mediaInfo, so data must be set before a follow tap can reach the request.
 */
package com.ralvadex.news.widget.newsdetial;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.ralvadex.news.model.DynamicDetailModel;
import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.conetentmodel.MediaInfo;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.untils.UserManager;
import com.ralvadex.news.untils.ImageUrlUtils;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.FocusView;
import com.google.gson.Gson;
import com.ralvadex.news.R;
import com.drarono.bundleforbundle.event.EventDispatcher;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

public class DynamicUserView extends LinearLayout implements View.OnClickListener {
    /**
     * Kept from the constructor; onClick casts it to Activity to start login, so that path needs
     * an Activity context.
     */
    private Context context;
    @BindView(com.ralvadex.news.R2.id.identy_info)
    TextView mUserInfoView;
    @BindView(com.ralvadex.news.R2.id.user_info)
    DetialTitleUserView mUserInfo;
    @BindView(com.ralvadex.news.R2.id.user_image)
    CircleImageView mUserPicView;
    @BindView(com.ralvadex.news.R2.id.user_layout)
    LinearLayout mLayout;
    @BindView(com.ralvadex.news.R2.id.focus_layout)
    FrameLayout mFocusLayout;
    /**
     * Author and follow state of the shown post, replaced by setDataToView and changed in place by
     * toggleFollow's callbacks; with the MediaInfo overload this is the caller's own object, so
     * the caller sees the new followState and isFocusing.
     */
    private MediaInfo mediaInfo;
    /**
     * Follow button built in code at 68 by 32 dp and placed in mFocusLayout, not inflated from the
     * layout.
     */
    private FocusView focusView;
    /**
     * Optional; it is told about every follow-button tap before the login check runs.
     */
    private FocusClickListener focusClickListener;

    public void setOnFocusItemClickListener(FocusClickListener focusClickListener) {
        this.focusClickListener = focusClickListener;
    }

    public DynamicUserView(Context context) {
        super(context);
        init(context);
    }

    public DynamicUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DynamicUserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);


    }

    /**
     * Shared by all three constructors. ButterKnife.bind must follow the inflate, because the
     * bound ids live in the inflated layout. The RecyclerView.LayoutParams make the view usable
     * directly as a full-width, wrap-height list item.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(getContext()).inflate(R.layout.news_detial_userinfo_view, this, true);
        ButterKnife.bind(this);
        setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        mUserPicView.setOnClickListener(this);
        mUserInfo.setOnClickListener(this);
        mUserInfoView.setOnClickListener(this);
        // The button starts in the unfollowed state until a setDataToView call sets the real
        // state.
        focusView = new FocusView(this.context, ResourceUtils.dp(68f), ResourceUtils.dp(32f), FocusView.State.STATE_UNFOCUS);
        focusView.setOnClickListener(this);
        focusView.setType(4);
        mFocusLayout.addView(focusView);
        // Taps on the row itself also reach onClick and take the user-page branch.
        setOnClickListener(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onClick(View v) {
        if (v == focusView) {
            if (focusClickListener != null) {
                focusClickListener.onFocusClick();
            }
            try {
                // A logged-in viewer toggles at once. Otherwise a null login observable ends the
                // tap silently, and a successful emission runs toggleFollow after login.
                if (UserManager.getInstance().isLogin()) {
                    toggleFollow();
                } else {


                    Observable<Intent> loginObservable = LoginHelper.login((Activity) context);//进行登录跳转
                    if (loginObservable == null) {
                        return;
                    }
                    loginObservable.subscribe(new ResultConsumer<Intent>() {
                        @Override
                        public void accept(Intent data) throws Exception {
                            //登录成功后 自动关注
                            toggleFollow();
                        }
                    }, new ResultConsumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {

                        }
                    });
                }
            } catch (Exception e) {
                // Exceptions from the login start or from toggleFollow, such as a failed Activity
                // cast, are printed and not rethrown.
                e.printStackTrace();
            }
        } else {
            // Every tap other than the follow button (avatar, name, identity text or the row)
            // sends the same "touxiang" event.
            trackClick("touxiang");
        }

    }

    /**
     * Opens the user page only when mediaInfo and its userInfo are present, but it always sends
     * the analytics event with source "ipxinxi".
     */
    private void trackClick(String value) {
        if (mediaInfo != null && mediaInfo.userInfo != null) {
            LoginHelper.openUserPage(context, 0, mediaInfo.userInfo.uid);
        }
        AnalyticsTracker.create().setEvent(value).setSource("ipxinxi").send();
    }

    @SuppressLint("CheckResult")
    private void toggleFollow() {
        FollowRequest2 followRequest2 = new FollowRequest2();
        // This local UserInfo shadows the mUserInfo field (the name view) for the rest of the
        // method.
        UserInfo mUserInfo = mediaInfo.userInfo;

        if (mUserInfo != null) {
            String userId = String.valueOf(mUserInfo.uid);
            // Captured before the request so both callbacks can restore the original button state.
            final boolean followState = mediaInfo.followState;
            final FocusView.State previousState = followState ? FocusView.State.STATE_FOCUSED : FocusView.State.STATE_UNFOCUS;
            focusView.setState(FocusView.State.STATE_FOCUSING);
            followRequest2.follow(userId, !followState, new FollowCallback<HttpResult<FollowResultModel>>() {
                @Override
                public void onSuccess(String requestId, HttpResult<FollowResultModel> response) {
                    // Status 1 counts as success. attentionType 1 marks the author followed and 0
                    // marks them unfollowed. Any other value changes no state but is still
                    // broadcast below.
                    if (response.status == 1) {
                        if (response.data.attentionType == 1) {
                            mediaInfo.followState = true;
                            mediaInfo.isFocusing = true;
                            focusView.setState(FocusView.State.STATE_FOCUSED);
                            ToastUtils.show("关注成功");
                        } else if (response.data.attentionType == 0) {
                            mediaInfo.followState = false;
                            mediaInfo.isFocusing = false;
                            focusView.setState(FocusView.State.STATE_UNFOCUS);
                            ToastUtils.show("取消关注成功");
                        }
                        // followType mirrors followState as 1 or 0. The UserInfo is then sent as
                        // JSON under event 1006 on EventDispatcher, and a NewsFocusChangeEvent is
                        // posted on EventBus.
                        mUserInfo.followType = mediaInfo.followState ? 1 : 0;
                        String json = new Gson().toJson(mUserInfo);
                        EventDispatcher.getInstance().sendEvent(1006, json);
                        EventBus.getDefault().post(new NewsEvent.NewsFocusChangeEvent(response.data.attentionType, mediaInfo.userInfo.uid, true));
                    } else {
                        // Any other status puts the button back without touching mediaInfo or
                        // showing a toast.
                        focusView.setState(previousState);
                    }
                }

                @Override
                public void onError(String requestId, Throwable e) {
                    // followState still holds the value from before the request. A failed unfollow
                    // therefore shows the unfollow-failed toast, and a failed follow shows the
                    // follow-failed one.
                    mediaInfo.isFocusing = false;
                    focusView.setState(previousState);
                    if (mediaInfo.followState) {
                        ToastUtils.show("取消关注失败");
                    } else {
                        ToastUtils.show("关注失败");
                    }
                }
            });
        }
    }

    /**
     * Builds a fresh MediaInfo from the post. A null model changes nothing. A null user resets the
     * name and avatar and hides the button but keeps the previous mediaInfo. Unlike the MediaInfo
     * overload, this one fills the identity text with publishTime.
     */
    public void setDataToView(DynamicDetailModel dynamicDetailModel) {
        if (dynamicDetailModel == null) {
            return;
        }
        if (dynamicDetailModel.user == null) {
            mUserInfo.setDataToView(null);
            ImageLoader.display("", mUserPicView, R.drawable.news_user_image);
            focusView.setVisibility(GONE);
            return;
        }
        mediaInfo = new MediaInfo();
        mediaInfo.userInfo = dynamicDetailModel.user;
        // statsData.followType 1 means the viewer already follows the author.
        mediaInfo.followState = dynamicDetailModel.statsData.followType == 1;
        // The viewer's own posts get no follow button.
        if (dynamicDetailModel.user.uid == UserManager.getInstance().getUserId()) {
            focusView.setVisibility(GONE);
        } else {
            focusView.setVisibility(VISIBLE);
            FocusView.State followState = mediaInfo.followState ? FocusView.State.STATE_FOCUSED : FocusView.State.STATE_UNFOCUS;
            focusView.setState(followState);
        }
        ImageLoader.display(ImageUrlUtils.formatUrl(dynamicDetailModel.user.avatarpath), mUserPicView);
        mUserPicView.setIndentifySmall(mediaInfo.userInfo);
        mUserInfo.setDataToView(dynamicDetailModel.user);
        mUserInfoView.setText(dynamicDetailModel.publishTime);
    }

    /**
     * Sets fixed colors on the identity text and background, then lets the name view apply its own
     * theme colors.
     */
    public void applyTheme() {
        mUserInfoView.setTextColor(ResourceUtils.getColor(R.color.news_color_A7A7A7));
        setBackgroundColor(ResourceUtils.getColor(R.color.news_comm_color_222222));
        mUserInfo.setThemeColors();
    }

    /**
     * Stores the caller's MediaInfo. Cached data always hides the follow button. When isFocusing
     * and followState are both true, the button shows STATE_ING_FOCUSED once and isFocusing is
     * cleared. So after a successful follow, the next bind shows that state and later binds show
     * plain FOCUSED.
     */
    public void setDataToView(MediaInfo mediaInfo) {
        if (mediaInfo == null) {
            return;
        }
        this.mediaInfo = mediaInfo;
        UserInfo userInfo = mediaInfo.userInfo;
        if (userInfo != null) {
            if (mediaInfo.isCache) {
                focusView.setVisibility(GONE);
            } else {
                if (userInfo.uid == UserManager.getInstance().getUserId()) {
                    focusView.setVisibility(GONE);
                } else {
                    focusView.setVisibility(VISIBLE);
                    if (mediaInfo.isFocusing && mediaInfo.followState) {
                        mediaInfo.isFocusing = false;
                        focusView.setState(FocusView.State.STATE_ING_FOCUSED);
                    } else {
                        FocusView.State followState = mediaInfo.followState ? FocusView.State.STATE_FOCUSED : FocusView.State.STATE_UNFOCUS;
                        focusView.setState(followState);
                    }
                }
            }
            String avatarUrl = userInfo.avatarpath;
            // A path containing {0} gets 120 in its place; a null or empty path is passed on
            // unchanged, and the placeholder drawable is used for failures.
            if (!TextUtils.isEmpty(avatarUrl) && avatarUrl.contains("{0}")) {
                avatarUrl = avatarUrl.replace("{0}", "120");
            }
            ImageLoader.display(avatarUrl, mUserPicView, R.drawable.news_user_image);
            mUserInfo.setDataToView(userInfo);
            mUserPicView.setIndentify(userInfo);
            setUserIndenty(mediaInfo.userInfo);
        } else {
            // With no author, the row falls back to an empty name, the placeholder avatar and no
            // follow button.
            focusView.setVisibility(GONE);
            mUserInfo.setDataToView(null);
            ImageLoader.display("", mUserPicView, R.drawable.news_user_image);
        }

    }

    /**
     * Shows the description of the first role whose state is 1, checked in the order yicheauthor,
     * organization, yicheaccount. An active role with an empty description hides the text and
     * stops the search. For example, an active yicheauthor with no description hides the text even
     * if organization has one.
     */
    private void setUserIndenty(UserInfo userInfo) {
        if (userInfo == null || userInfo.roles == null) {
            mUserInfoView.setVisibility(GONE);
            return;
        }

        if (userInfo.roles.yicheauthor != null && userInfo.roles.yicheauthor.state == 1) {
            if (TextUtils.isEmpty(userInfo.roles.yicheauthor.description)) {
                mUserInfoView.setVisibility(GONE);
            } else {
                mUserInfoView.setVisibility(VISIBLE);
                mUserInfoView.setText(userInfo.roles.yicheauthor.description);
            }
        } else if (userInfo.roles.organization != null && userInfo.roles.organization.state == 1) {
            if (TextUtils.isEmpty(userInfo.roles.organization.description)) {
                mUserInfoView.setVisibility(GONE);
            } else {
                mUserInfoView.setVisibility(VISIBLE);
                mUserInfoView.setText(userInfo.roles.organization.description);
            }

        } else if (userInfo.roles.yicheaccount != null && userInfo.roles.yicheaccount.state == 1) {
            if (TextUtils.isEmpty(userInfo.roles.yicheaccount.description)) {
                mUserInfoView.setVisibility(GONE);
            } else {
                mUserInfoView.setVisibility(VISIBLE);
                mUserInfoView.setText(userInfo.roles.yicheaccount.description);
            }
        } else {
            mUserInfoView.setVisibility(GONE);
        }
    }

    /**
     * Callback for follow-button taps, run before any login or follow request.
     */
    public interface FocusClickListener {
        public void onFocusClick();
    }
}
