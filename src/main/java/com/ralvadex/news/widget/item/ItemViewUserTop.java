/*
 * Renders the author header of a news list item: avatar, name, role description, optional publish
 * time and a follow button. setData takes the UserInfo out of a News, decides whether the follow
 * button shows, and fills the views. Clicks on the avatar, name, description or the row itself
 * open the author's profile, while a click on the follow button runs toggleFollow, going through
 * the login flow first when nobody is logged in. toggleFollow puts the button in an in-progress
 * state and sends the request. On success it writes the new follow type back into the shared
 * UserInfo and announces the change on two event channels.
 */
package com.ralvadex.news.widget.item;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.untils.UserManager;
import com.ralvadex.news.untils.ImageUrlUtils;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.untils.DateFormatter;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.FocusView;
import com.google.gson.Gson;
import com.drarono.autofast.R;
import com.drarono.bundleforbundle.event.EventDispatcher;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

/**
 * The view is its own click listener for every child it wires up, so onClick tells the sources
 * apart by identity.
 */
public class ItemViewUserTop extends LinearLayout implements View.OnClickListener {
    @BindView(R.id.user_image)
    CircleImageView mUserPicView;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.identy_info)
    TextView mUserInfoView;

    @BindView(R.id.publish_time)
    TextView mPublishTimeView;
    /**
     * Kept for the login flow and profile opening; onClick casts it to Activity, and a failed cast
     * there is caught and printed rather than crashing.
     */
    private Context context;
    private News news;
    /**
     * The same object as news.user, so follow changes written to it are seen by anything else
     * holding that News.
     */
    private UserInfo userInfo;
    @BindView(R.id.focus_layout)
    FrameLayout mFocusLayout;
    /**
     * Created in code rather than inflated, and placed inside mFocusLayout.
     */
    private FocusView focusView;
    private String label;

    public ItemViewUserTop(Context context) {
        super(context);
        initView(context);
    }


    public ItemViewUserTop(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemViewUserTop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);


    }

    /**
     * Runs from every constructor; listeners can only be attached after ButterKnife.bind, because
     * the annotated fields are null until then.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(getContext()).inflate(com.ralvadex.news.R.layout.news_item_userinfo_view, this, true);
        ButterKnife.bind(this);
        // RecyclerView layout params let this view serve directly as a list row at full width and
        // content height.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mUserPicView.setOnClickListener(this);
        mUserName.setOnClickListener(this);
        mUserInfoView.setOnClickListener(this);
        // The button is 68dp by 32dp and starts unfollowed; setData later sets the real state.
        focusView = new FocusView(context, ResourceUtils.dp2px(68.0F), ResourceUtils.dp2px(32.0F), FocusView.State.STATE_UNFOCUS);
        focusView.setOnClickListener(this);
        focusView.setType(1);
        mFocusLayout.addView(focusView);
        // Clicks on the row outside the child views also reach onClick and fall into the profile
        // branch.
        setOnClickListener(this);
    }


    @Override
    @SuppressLint("CheckResult")
    public void onClick(final View v) {
        // Follow button path; the whole branch sits in a try, so any exception is printed instead
        // of propagating.
        if (v == focusView) {
            try {
                if (UserManager.getInstance().isLogin()) {
                    toggleFollow();
                } else {
                    // Not logged in: follow once the login flow delivers its result
                    Observable<Intent> loginSource = LoginHelper.login((Activity) context);
                    // With no observable to wait on, the click is dropped.
                    if (loginSource == null)
                        return;
                    loginSource.
                            subscribe(new ResultConsumer<Intent>() {
                                @Override
                                public void accept(Intent data) throws Exception {
                                    toggleFollow();

                                }
                            }, new ResultConsumer<Throwable>() {
                                // An error from the login observable is ignored and the button
                                // keeps its state.
                                @Override
                                public void accept(Throwable data) throws Exception {

                                }
                            });
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v == mUserPicView) {
            openUserProfile();
            // The analytics event is still sent when userInfo is null, with empty id and target.
            AnalyticsTracker.create().setId(userInfo == null ? "" : userInfo.uid).setEvent("touxiang").setTarget(userInfo == null ? "" : userInfo.uid).setCategory("yichehao").setSource("yichehao").send();
        } else {
            openUserProfile();
        }
    }

    /**
     * Does nothing until setData has supplied a user.
     */
    private void openUserProfile() {
        if (userInfo != null) {
            LoginHelper.openProfile(context, 0, userInfo.uid);
        }
    }

    /**
     * The request asks for the opposite of the current state: any non-zero followType counts as
     * followed. For example, followType 1 gives isFollowed true, previousState FOCUSED, and passes
     * false to follow.
     */
    @SuppressLint("CheckResult")
    private void toggleFollow() {
        FollowRequest2 request = new FollowRequest2();
        // Captured as final so the callback updates the user shown at click time, even if setData
        // rebinds this view to another News before the response arrives.
        final UserInfo user = userInfo;
        if (user != null) {
            String uid = String.valueOf(user.uid);
            boolean isFollowed = user.followType != 0;
            final FocusView.State previousState = isFollowed ? FocusView.State.STATE_FOCUSED : FocusView.State.STATE_UNFOCUS;
            // The in-progress state stays until the callback sets a final one; previousState is
            // what onError or a non-1 status restores.
            focusView.setState(FocusView.State.STATE_FOCUSING);
            request.follow(uid, !isFollowed, new FollowCallback<HttpResult<FollowResultModel>>() {
                @Override
                public void onSuccess(String uid, HttpResult<FollowResultModel> followResult) {
                    // Only status 1 counts as success, and the button then follows the
                    // attentionType the server returns rather than the direction that was
                    // requested.
                    if (followResult.status == 1) {
                        if (followResult.data.attentionType == 1) {
                            user.followType = 1;
                            focusView.setState(FocusView.State.STATE_FOCUSED);
                            ToastUtils.show("关注成功");
                        } else if (followResult.data.attentionType == 0) {
                            user.followType = 0;
                            focusView.setState(FocusView.State.STATE_UNFOCUS);

                            ToastUtils.show("取消关注成功");
                        }
                        // The updated user is serialized and sent as event 1006 through
                        // EventDispatcher, and also posted on the default EventBus, for listeners
                        // on either channel.
                        String userJson = new Gson().toJson(user);
                        EventDispatcher.getInstance().sendEvent(1006, userJson);
                        EventBus.getDefault().post(new NewsEvent.NewsFocusChangeEvent(followResult.data.attentionType, user.uid));
                    } else {
                        focusView.setState(previousState);

                    }
                }

                @Override
                public void onError(String uid, Throwable throwable) {

                    focusView.setState(previousState);
                    // followType is unchanged on error, so the message picked here matches the
                    // direction that was requested.
                    if (user.followType != 0) {
                        ToastUtils.show("取消关注失败");
                    } else {
                        ToastUtils.show("关注失败");
                    }
                }

                @Override
                public boolean isValid() {
                    return CallbackHelper.isValid(this);
                }
            });
        }
        // Both analytics events fire on every call, including when userInfo is null and no request
        // was sent.
        AnalyticsTracker.create().setId(userInfo == null ? "" : userInfo.uid).setEvent("guanzhu").setTarget(userInfo == null ? "" : userInfo.uid).setCategory("yichehao").send();
        AnalyticsTracker.create().setEvent("guanzhu").setPage("ipxinxi").send();
    }


    /**
     * A null news returns early and keeps the previous binding. When news.user is null, news and
     * userInfo are replaced but no view changes.
     */
    public void setData(News news, int position, NewsItemListener mEventCallback) {
        if (news == null)
            return;
        this.news = news;
        userInfo = this.news.user;
        if (userInfo != null) {
            // The button is hidden for the logged-in user's own posts and for list type 1001;
            // mEventCallback must be non-null whenever the news carries a user.
            if (userInfo.uid != UserManager.getInstance().getUserId() && mEventCallback.getListType() != 1001) {
                focusView.setVisibility(VISIBLE);
                // Same mapping as toggleFollow: any non-zero followType shows as followed.
                FocusView.State state = userInfo.followType != 0 ? FocusView.State.STATE_FOCUSED : FocusView.State.STATE_UNFOCUS;
                focusView.setState(state);
            } else {
                focusView.setVisibility(GONE);
            }
            ImageLoader.load(ImageUrlUtils.formatUrl(userInfo.avatarpath), mUserPicView, com.ralvadex.news.R.drawable.news_user_image);
            mUserName.setText(userInfo.showname);
            // For the logged-in user's own posts, the badge comes from UserManager's UserInfo
            // rather than the copy embedded in the news.
            if (userInfo.uid == UserManager.getInstance().getUserId() && UserManager.getInstance().isLogin()) {
                mUserPicView.setIndentify(UserManager.getInstance().getUserInfo());
            } else {
                mUserPicView.setIndentify(userInfo);
            }
            // Publish time shows only for news type 62 with a non-empty publishTime.
            if (!TextUtils.isEmpty(this.news.publishTime) && this.news.type == 62) {
                mPublishTimeView.setVisibility(View.VISIBLE);
                mPublishTimeView.setText(DateFormatter.format(this.news.publishTime));
            } else {
                mPublishTimeView.setVisibility(View.GONE);
            }
            setUserIndenty(userInfo);
        }
    }


    /**
     * Uses the first active role (state 1) in a fixed order: the author role, then organization,
     * then the account role. Only that first active role counts, so an empty description hides the
     * view even if a later role has text. A null user, null roles or no active role also hides it.
     */
    private void setUserIndenty(UserInfo userInfo) {
        if (userInfo != null && userInfo.roles != null) {
            if (userInfo.roles.yicheauthor != null && userInfo.roles.yicheauthor.state == 1) {
                if (!TextUtils.isEmpty(userInfo.roles.yicheauthor.description)) {
                    mUserInfoView.setVisibility(VISIBLE);
                    mUserInfoView.setText(userInfo.roles.yicheauthor.description);
                } else {
                    mUserInfoView.setVisibility(GONE);
                }
            } else if (userInfo.roles.organization != null && userInfo.roles.organization.state == 1) {
                if (!TextUtils.isEmpty(userInfo.roles.organization.description)) {
                    mUserInfoView.setVisibility(VISIBLE);
                    mUserInfoView.setText(userInfo.roles.organization.description);
                } else {
                    mUserInfoView.setVisibility(GONE);
                }
            } else if (userInfo.roles.yicheaccount != null && userInfo.roles.yicheaccount.state == 1) {
                if (!TextUtils.isEmpty(userInfo.roles.yicheaccount.description)) {
                    mUserInfoView.setVisibility(VISIBLE);
                    mUserInfoView.setText(userInfo.roles.yicheaccount.description);
                } else {
                    mUserInfoView.setVisibility(GONE);
                }
            } else {
                mUserInfoView.setVisibility(GONE);
            }
        } else {
            mUserInfoView.setVisibility(GONE);
        }
    }

}
