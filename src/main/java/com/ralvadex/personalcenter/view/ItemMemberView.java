/*
 * A member list row built in code from an avatar, a name and a follow button, always measured at
 * full screen width and 50dp high. bindData keeps the MemberModel.MemberList and maps its isfollow
 * value to the button state. A click on the button runs toggleFollow, after login if needed. A
 * click on the avatar, the name or the row opens that member's personal center. A successful
 * result updates member.isfollow and is broadcast twice: as a FollowChangedEvent on EventBus and
 * as a Gson-serialized User through EventDispatcher.
 */
package com.ralvadex.personalcenter.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.FollowChangedEvent;
import common.FollowRequest;
import bdp.LoginErrorEvent;
import carmodel.presenter.ResultConsumer;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.activity.PersonalCenterActivity;
import com.ralvadex.personalcenter.model.MemberModel;
import com.ralvadex.personalcenter.tools.AvatarUtil;
import com.ralvadex.personalcenter.tools.LoginHelper;
import com.google.gson.Gson;
import com.drarono.bundleforbundle.event.EventDispatcher;
import carmodel.presenter.ImageLoader;
import com.drarono.viewmodel.user.model.User;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

/**
 * 成员列表项：头像、昵称和关注按钮
 */
public class ItemMemberView extends RelativeLayout implements View.OnClickListener {
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    private ImageView avatarView;//头像
    private TextView nameView;
    private FocusView followButton;
    private OnItemFocusListener focusListener;
    private int position;
    /**
     * Stored by bindData and passed unchanged into each FollowChangedEvent.
     */
    private int type;
    private MemberModel.MemberList member;
    private Context context;

    public void setOnItemFocusListener(OnItemFocusListener focusListener) {
        this.focusListener = focusListener;
    }

    public ItemMemberView(Context context) {
        super(context);
        initView(context);
    }

    public ItemMemberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemMemberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        avatarView = new ImageView(context);
        avatarView.setOnClickListener(this);
        // RelativeLayout rules refer to siblings by id, so the name's RIGHT_OF rule needs this id.
        avatarView.setId(R.id.news_item_top_userpic);
        // The avatar is a 45dp square, 20dp from the left edge and vertically centered.
        LayoutParams lp = new LayoutParams(ResourceUtils.dp(45), ResourceUtils.dp(45));
        lp.leftMargin = ResourceUtils.dp(20);
        lp.addRule(CENTER_VERTICAL);
        addView(avatarView, lp);

        nameView = new TextView(context);
        nameView.setOnClickListener(this);
        nameView.setId(R.id.news_item_top_username);
        nameView.setTextColor(ResourceUtils.getColor(R.color.personcenter_color_33));
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        LayoutParams lp1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp1.addRule(RelativeLayout.RIGHT_OF, R.id.news_item_top_userpic);
        lp1.leftMargin = ResourceUtils.dp(12);
        lp1.addRule(CENTER_VERTICAL);
        addView(nameView, lp1);

        // The button starts unfocused before any data is bound.
        followButton = new FocusView(context);
        followButton.setOnClickListener(this);
        followButton.setId(R.id.news_item_top_usernfocus);
        followButton.setState(FocusState.STATE_UNFOCUS);
        LayoutParams lp2 = new LayoutParams(ResourceUtils.dp(60), ResourceUtils.dp(29));
        lp2.addRule(ALIGN_PARENT_RIGHT);
        lp2.addRule(CENTER_VERTICAL);
        lp2.rightMargin = ResourceUtils.dp(20);
        addView(followButton, lp2);

        // The row shares this listener with the avatar and the name. Every click that is not on
        // the button opens the personal center.
        setOnClickListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass uses the parent's specs. The second pass measures again with an exact
        // screen width and 50dp height, and its size is the one kept. On a 1080px-wide screen at
        // density 3, the row is always 1080x150px.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(MeasureSpec.makeMeasureSpec(ResourceUtils.getScreenWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(ResourceUtils.dp(50), MeasureSpec.EXACTLY));
    }

    public void bindData(int position, MemberModel.MemberList member, int type) {
        // A null member is ignored, and the previous member stays bound.
        if (member == null) {
            return;
        }
        this.member = member;
        this.position = position;
        this.type = type;
        String url = member.avatar;
        ImageLoader.load(AvatarUtil.getAvatarUrl(url)).circle(true).into(avatarView);
        nameView.setText(member.showName);
        // isfollow 5 maps to the pending state and 0 to unfocused. Any other value, such as 1,
        // maps to focused, which hides the button.
        FocusState state = stateFor(member.isfollow);
        if (state == FocusState.STATE_FOCUSED) {
            followButton.setVisibility(GONE);
        } else {
            followButton.setVisibility(VISIBLE);
            followButton.setState(state);
        }
    }

    private FocusState stateFor(int isFollow) {
        return isFollow == 5 ? FocusState.STATE_FOLLOWING : (isFollow == 0 ? FocusState.STATE_UNFOCUS : FocusState.STATE_FOCUSED);
    }

    @Override
    @SuppressLint("CheckResult")
    public void onClick(View v) {
        // Before the first bindData, clicks do nothing.
        if (member == null) {
            return;
        }
        if (v == followButton) {
            if (LoginHelper.isLoggedIn()) {
                toggleFollow();
            } else {
                Observable loginSource = LoginHelper.login((Activity) context);
                // A null source means no login flow was started, so the click is dropped.
                if (loginSource == null) {
                    return;
                }
                // toggleFollow runs when login emits. A login error posts a LoginErrorEvent
                // instead.
                loginSource.subscribe((ResultConsumer<Object>) intent -> toggleFollow(), new ResultConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        EventBus.getDefault().post(new LoginErrorEvent());
                    }
                });
            }
        } else {
            PersonalCenterActivity.startById(context, member.userId);
        }
    }

    @SuppressLint("CheckResult")
    private void toggleFollow() {
        // Only a follow shows the pending state right away.
        if (member.isfollow == 0) {
            followButton.setState(FocusState.STATE_FOLLOWING);
        }
        boolean isFollowRequest = member.isfollow == 0;

        // The state the button had before the click, restored if the request fails or the server
        // reports a failure.
        FocusState recoverState = isFollowRequest ? FocusState.STATE_UNFOCUS : FocusState.STATE_FOCUSED;
        // A single call covers both directions: the boolean chooses follow or unfollow.
        new FollowRequest().follow(member.userId + "", isFollowRequest).subscribe(result -> {
            // The button follows the attentionType the server returns, not the direction
            // requested. A value other than 0 or 1 leaves the button unchanged but is still stored
            // below.
            if (result.status == 1) {
                if (result.data.attentionType == 1) {
                    followButton.setState(FocusState.STATE_FOCUSED);
                    ToastUtils.show("关注成功");
                } else if (result.data.attentionType == 0) {
                    followButton.setState(FocusState.STATE_UNFOCUS);
                    ToastUtils.show("取消关注成功");
                }
                // Storing the result lets the next click choose the opposite direction.
                member.isfollow = result.data.attentionType;
                EventBus.getDefault().post(new FollowChangedEvent(result.data.attentionType, member.userId, type));
                // Only the user id and the new followType are filled in before serializing.
                User user = new User();
                user.uid = member.userId;
                user.followType = result.data.attentionType;
                Gson gson = new Gson();
                String json = gson.toJson(user);
                EventDispatcher.getInstance().sendEvent(1006, json);
            } else {
                // A status other than 1 reverts the button without a toast.
                followButton.setState(recoverState);
            }
        }, new ResultConsumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                // An error reverts the button, and the toast wording depends on the direction that
                // was tried.
                followButton.setState(recoverState);
                if (!isFollowRequest) {
                    ToastUtils.show("取消关注失败");
                } else {
                    ToastUtils.show("关注失败");
                }
            }
        });
    }

    public interface OnItemFocusListener {
        void onFocusChanged(boolean isLogin, int position, int type);
    }
}
