/*
 * Builds a fixed-height white title bar in code: a back arrow on the left, a circular avatar in
 * the center and a follow button on the right. A scroll-driven caller then fades it in through
 * setAlpha. bindUser stores the UserInfo and showFollow flag that setAlpha reads to decide whether
 * the follow button appears, so binding must come before fading for the button to show. Tapping
 * the follow button sends a follow or unfollow request. On success, the new followType is written
 * back into the bound UserInfo and broadcast through EventDispatcher and EventBus, and
 * onNewsFocusChange applies such broadcasts to the same bound uid.
 */
package com.ralvadex.news.widget.comm;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import common.CallbackHelper;
import common.FollowCallback;
import common.FollowRequest2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.activity.ChatListActivity;
import com.ralvadex.news.activity.NewsDetialActivity;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.untils.ImageUrlUtils;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.untils.UserManager;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.DpUtils;
import com.ralvadex.news.widget.view.FocusView;
import com.google.gson.Gson;
import com.drarono.bundleforbundle.event.EventDispatcher;

import org.greenrobot.eventbus.EventBus;

public class TitleChatView extends RelativeLayout implements View.OnClickListener {

    private CircleImageView avatarView;
    private FocusView focusView;
    private Context context;
    /**
     * Bound user, null until bindUser gets a non-null user; while it is null, setAlpha hides the
     * follow button and onClick ignores everything but the back arrow.
     */
    private UserInfo userInfo;
    /**
     * Set by bindUser; when false, the follow button stays hidden whatever the user's follow state
     * is.
     */
    private boolean showFollow;
    private ImageView backView;

    public TitleChatView(Context context) {
        super(context);
        initView(context);
    }

    public TitleChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TitleChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        setBackgroundColor(ResourceUtils.getColor(R.color.news_comm_color_FFFFFF));
        backView = new ImageView(context);
        backView.setOnClickListener(this);
        backView.setId(R.id.news_title_back);
        backView.setImageResource(R.drawable.news_ic_arrow_back);
        RelativeLayout.LayoutParams backP = new RelativeLayout.LayoutParams(DpUtils.scale(375, 24), DpUtils.scale(375, 24));
        backP.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        backP.leftMargin = DpUtils.scale(375, 20);
        backP.addRule(CENTER_VERTICAL);
        addView(backView, backP);
        avatarView = new CircleImageView(context);
        avatarView.setOnClickListener(this);
        avatarView.setId(R.id.news_title_user_iamge);
        RelativeLayout.LayoutParams imageRLP = new RelativeLayout.LayoutParams(DpUtils.scale(375, 32), DpUtils.scale(375, 32));
        imageRLP.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(avatarView, imageRLP);
        // The follow button is 68 by 32 dp and starts unfocused; bindUser replaces its state with
        // one mapped from the user's followType.
        focusView = new FocusView(context, ResourceUtils.dp2px(68f), ResourceUtils.dp2px(32f), FocusView.State.STATE_UNFOCUS);
        focusView.setOnClickListener(this);
        focusView.setType(4);
        focusView.setId(R.id.news_item_top_usernfocus);
        RelativeLayout.LayoutParams focusViewLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        focusViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        focusViewLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        focusViewLayoutParams.rightMargin = DpUtils.scale(375, 20);
        addView(focusView, focusViewLayoutParams);
        // Starts fully faded, and since no user is bound yet, this call also hides the follow
        // button.
        setAlpha(0);

    }

    /**
     * Does not call super, so the bar's white background and back arrow keep their own opacity and
     * only the avatar and the follow button fade. After a successful follow, followType becomes 1,
     * so the next call sets the follow button GONE.
     */
    @Override
    public void setAlpha(float alpha) {
        avatarView.setAlpha(alpha);
        if (userInfo != null && showFollow) {
            // the follow button is only shown for other users who are not followed yet
            if (UserManager.getInstance().getUid() != (userInfo.uid) && userInfo.followType == 0) {
                focusView.setVisibility(View.VISIBLE);
                focusView.setAlpha(alpha);
            } else {
                focusView.setVisibility(View.GONE);
            }

        } else {
            focusView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measures again with exact specs, so the bar always takes the full screen width and a
        // height of DpUtils.scale(375, 40), whatever size the parent offered in the first pass.
        super.onMeasure(MeasureSpec.makeMeasureSpec(ResourceUtils.getScreenWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(DpUtils.scale(375, 40), MeasureSpec.EXACTLY));
    }

    public void bindUser(UserInfo user, boolean showFollow) {
        // A null user is ignored, and any previous binding and follow state stay as they were.
        if (user == null) {
            return;
        }
        this.showFollow = showFollow;
        this.userInfo = user;
        ImageLoader.load(ImageUrlUtils.formatUrl(user.avatarpath), avatarView);
        avatarView.setIndentifySmall(userInfo);
        focusView.setState(toFocusState(user.followType));
        // Hidden right after binding; the next setAlpha call decides from showFollow, uid and
        // followType whether it appears.
        focusView.setVisibility(View.GONE);
    }

    /**
     * followType 5 maps to the just-followed state, 0 to unfollowed, and any other value to
     * followed.
     */
    private FocusView.State toFocusState(int followType) {
        if (followType == 5) {
            return FocusView.State.STATE_ING_FOCUSED;
        }

        // For example, followType 2 is neither 5 nor 0, so it falls through to STATE_FOCUSED.
        return followType == 0
                ? FocusView.State.STATE_UNFOCUS :
                FocusView.State.STATE_FOCUSED;
    }

    @Override
    public void onClick(View v) {
        // The back arrow finishes the host only when it is a NewsDetialActivity or a
        // ChatListActivity; for any other context the tap does nothing, and control then runs on
        // to the checks below, which match neither branch for the back view.
        if (v == backView) {
            if (getContext() instanceof NewsDetialActivity) {
                ((NewsDetialActivity) getContext()).finish();
            } else if (getContext() instanceof ChatListActivity) {
                ((ChatListActivity) getContext()).finish();
            }
        }
        if (userInfo == null) {
            return;
        }
        if (v == focusView) {
            if (!UserManager.getInstance().isLogin()) {
                try {
                    // When not logged in, login opens instead of the request; the context is cast
                    // to Activity, and any exception from the cast or the call is only printed.
                    LoginHelper.toLogin((Activity) context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            if (userInfo.followType == 0) {

                // Only a follow shows the in-progress state; an unfollow keeps the current state
                // until the result arrives.
                focusView.setState(FocusView.State.STATE_FOCUSING);
            }
            // followType 0 sends a follow, and any other value, including 5, sends an unfollow;
            // isFollow fixes this direction for the failure toasts.
            final boolean isFollow = userInfo.followType == 0;
            // Restore state on failure: the state toFocusState gives for the current followType.
            final FocusView.State oldStatu = toFocusState(userInfo.followType);
            new FollowRequest2().follow("" + userInfo.uid, isFollow, new FollowCallback() {
                @Override
                public void onSuccess(String msg, Object result) {
                    handleResult(msg, (HttpResult) result);
                }

                public void handleResult(String msg, HttpResult<FollowResultModel> model) {
                    // Only status 1 with non-null data counts as success; anything else restores
                    // the state captured before the request.
                    if (model != null && model.data != null && model.status == 1) {
                        if (model.data.attentionType == 1) {
                            ToastUtils.show("关注成功");
                        } else if (model.data.attentionType == 0) {
                            ToastUtils.show("取消关注成功");
                        }
                        // Writing attentionType back into the bound userInfo makes the next tap
                        // send the opposite request, and once followed it lets setAlpha hide the
                        // button.
                        userInfo.followType = model.data.attentionType;
                        String userInfoJson = new Gson().toJson(userInfo);
                        // The updated user is sent as Gson JSON on EventDispatcher code 1006, and
                        // the change is also posted on EventBus so other views can update.
                        EventDispatcher.getInstance().sendEvent(1006,
                                userInfoJson);
                        EventBus.getDefault().post(new NewsEvent.NewsFocusChangeEvent(model.data.attentionType, userInfo.uid));
                    } else {
                        focusView.setState(oldStatu);
                    }
                }

                @Override
                public void onError(String msg, Throwable error) {
                    // The state is restored first, and the failure toast is chosen by the
                    // direction captured in isFollow, not by the current followType.
                    focusView.setState(oldStatu);
                    if (!isFollow) {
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
        } else if (v == avatarView) {
            // Avatar taps open the bound user's page; because of the early return above, they do
            // nothing until a user is bound.
            LoginHelper.openUserPage(context, 0, userInfo.uid);
        }
    }

    /**
     * Applies a follow change made elsewhere, but only for the bound uid. State 1, a follow that
     * just succeeded, shows STATE_ING_FOCUSED, and any other value shows as toFocusState maps it.
     */
    public void onNewsFocusChange(NewsEvent.NewsFocusChangeEvent event) {
        if (event == null || userInfo == null) return;
        if (userInfo.uid == event.userId) {
            // Storing the new state keeps later taps and setAlpha consistent; for example, state 0
            // makes the follow button visible again on the next fade when showFollow is set.
            userInfo.followType = event.state;
            focusView.setState(event.state == 1 ? FocusView.State.STATE_ING_FOCUSED : toFocusState(event.state));
        }

    }
}
