/*
 * A 40dp-high title bar built in code, with a back arrow, a centred round avatar carrying an
 * identity badge, and a follow button. The avatar and follow button fade in through the overridden
 * setAlpha, and both start fully transparent. bind stores the user, whose followType drives the
 * follow button. A follow tap shows the following state at once, sends a FollowRequest, and on
 * success stores the server's attention type and announces it through EventDispatcher and
 * EventBus. On failure the button reverts. onFollowChanged applies follow changes made elsewhere,
 * but it has no subscription annotation, so the host has to forward events to it.
 */
package com.ralvadex.personalcenter.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import common.FollowChangedEvent;
import common.FollowRequest;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.activity.ChatListActivity;
import com.ralvadex.personalcenter.activity.PersonalCenterActivity;
import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.personalcenter.tools.AvatarUtil;
import com.ralvadex.personalcenter.tools.LoginHelper;
import com.google.gson.Gson;
import com.drarono.bundleforbundle.event.EventDispatcher;
import carmodel.presenter.ImageLoader;
import com.drarono.viewmodel.user.model.User;

import org.greenrobot.eventbus.EventBus;

public class TitleChatView extends RelativeLayout implements View.OnClickListener {
    private Context context;
    private ImageView backView;
    private ImageView avatarView;
    private ImageView bigVView;
    private FocusViewBlue followView;
    /**
     * Set by bind; when false, setAlpha keeps the follow button hidden whatever the user's state.
     */
    private boolean followVisible;
    private User user;

    public TitleChatView(Context context) {
        super(context);
        initViews(context);
    }

    public TitleChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TitleChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        setBackgroundColor(ResourceUtils.getColor(R.color.personcenter_white));

        backView = new ImageView(context);
        backView.setOnClickListener(this);
        backView.setId(R.id.news_title_back);
        backView.setImageResource(R.drawable.personcenter_ic_arrow_back);
        LayoutParams backParams = new LayoutParams(ResourceUtils.dp2px(24), ResourceUtils
                .dp2px(24));
        backParams.addRule(ALIGN_PARENT_LEFT);
        backParams.leftMargin = ResourceUtils.dp2px(20);
        backParams.addRule(CENTER_VERTICAL);
        addView(backView, backParams);

        avatarView = new ImageView(context);
        avatarView.setOnClickListener(this);
        avatarView.setId(R.id.news_title_user_iamge);
        LayoutParams avatarParams = new LayoutParams(ResourceUtils.dp2px(32), ResourceUtils.dp2px(32));
        avatarParams.addRule(CENTER_IN_PARENT);
        addView(avatarView, avatarParams);

        bigVView = new ImageView(context);
        bigVView.setId(R.id.news_title_big_v);
        LayoutParams bigVParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Anchors the badge to the avatar's bottom-right corner, which is why the avatar gets its
        // id before this rule is added.
        bigVParams.addRule(ALIGN_RIGHT, R.id.news_title_user_iamge);
        bigVParams.addRule(ALIGN_BOTTOM, R.id.news_title_user_iamge);
        addView(bigVView, bigVParams);

        followView = new FocusViewBlue(context);
        followView.setOnClickListener(this);
        followView.setId(R.id.news_item_top_usernfocus);
        LayoutParams followParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams
                .WRAP_CONTENT);
        followParams.addRule(ALIGN_PARENT_RIGHT);
        followParams.addRule(CENTER_VERTICAL);
        followParams.rightMargin = ResourceUtils.dp2px(20);
        addView(followView, followParams);

        // This calls the override below, so it hides only the avatar and follow button; the white
        // background stays opaque.
        setAlpha(0);
    }

    @Override
    public void setAlpha(float alpha) {
        avatarView.setAlpha(alpha);
        if (user != null && followVisible) {
            // The follow button appears only for another user who is not followed yet (followType
            // 0); your own profile and followed users keep it hidden.
            if (LoginHelper.getUid() != user.uid && user.followType == 0) {
                followView.setVisibility(VISIBLE);
                followView.setAlpha(alpha);
            } else {
                followView.setVisibility(GONE);
            }
        } else {
            followView.setVisibility(GONE);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The second call overrides the first measurement with an exact screen width and a 40dp
        // height, whatever the parent asked for.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // fixed size: full screen width, 40dp high
        super.onMeasure(MeasureSpec.makeMeasureSpec(ResourceUtils.getScreenWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(ResourceUtils.dp2px(40), MeasureSpec.EXACTLY));
    }

    public void bind(User user, boolean followVisible) {
        // A null user is ignored and leaves the previous user bound.
        if (user == null) return;
        this.followVisible = followVisible;
        this.user = user;
        ImageLoader.load(AvatarUtil.getAvatarUrl(user.avatarpath)).circle
                (true).into(avatarView);
        bigVView.setImageDrawable(AvatarUtil.getIdentityDrawable(this.user));
        followView.setState(toFocusState(user.followType));
        // Hidden until the next setAlpha call decides whether it should be shown.
        followView.setVisibility(GONE);
    }

    /**
     * 5 maps to the in-progress following look, 0 to not followed, and any other value to
     * followed.
     */
    private FocusState toFocusState(int followType) {
        if (followType == 5) return FocusState.STATE_FOLLOWING;
        return followType == 0 ? FocusState.STATE_UNFOCUS : FocusState.STATE_FOCUSED;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onClick(final View v) {
        // Only a ChatListActivity host is finished here; the method then carries on, and since the
        // back view matches no branch below, nothing else happens.
        if (v == backView && getContext() instanceof ChatListActivity) {
            ((ChatListActivity) getContext()).finish();
        }

        if (user == null) {
            return;
        }

        if (v == followView) {

            // A logged-out tap only opens login; the follow is not retried afterwards.
            if (!LoginHelper.isLogin()) {
                try {
                    LoginHelper.login((Activity) context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }

            // Optimistic feedback: the button shows following before the server replies.
            if (user.followType == 0) {
                followView.setState(FocusState.STATE_FOLLOWING);
            }

            // The request flag is true when the user was not followed at tap time, and it also
            // chooses the error toast.
            final boolean followAtStart = user.followType == 0;
            // The state to restore on failure is taken before the request, so a late reply cannot
            // change it.
            final FocusState lastState = user.followType == 1 ? FocusState.STATE_FOCUSED : FocusState.STATE_UNFOCUS;
            new FollowRequest().follow(user.uid + "", followAtStart).subscribe(result -> {
                // Only status 1 with a data body counts as success; anything else restores
                // lastState without showing a toast.
                if (result != null && result.data != null && result.status == 1) {
                    if (result.data.attentionType == 1) {
                        ToastUtils.show("关注成功");
                    } else if (result.data.attentionType == 0) {
                        ToastUtils.show("取消关注成功");
                    }
                    // The server's attention type replaces the local value, so the button and
                    // later taps use what the server reports.
                    user.followType = result.data.attentionType;
                    followView.setState(toFocusState(user.followType));
                    String json = new Gson().toJson(user);
                    // The updated user is sent as JSON under event code 1006, and
                    // FollowChangedEvent carries the same change to EventBus listeners.
                    EventDispatcher.getInstance().sendEvent(1006, json);
                    EventBus.getDefault().post(new FollowChangedEvent(result.data.attentionType, user.uid));
                } else {
                    followView.setState(lastState);
                }
            }, e -> {
                followView.setState(lastState);
                if (!followAtStart) {
                    ToastUtils.show("取消关注失败");
                } else {
                    ToastUtils.show("关注失败");
                }
            });
        } else if (v == avatarView) {
            PersonalCenterActivity.startById(context, user.uid);
        }
    }

    public void onFollowChanged(FollowChangedEvent event) {
        if (event == null || user == null) return;
        // Only events for the bound user apply; status 1 shows followed and any other status shows
        // not followed.
        if (user.uid == event.userId) {
            user.followType = event.followStatus;
            followView.setState(event.followStatus == 1 ? FocusState.STATE_FOCUSED : FocusState.STATE_UNFOCUS);
        }
    }
}
