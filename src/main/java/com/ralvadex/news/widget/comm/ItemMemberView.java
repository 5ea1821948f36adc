/*
 * Builds one member row in code: a round avatar at the left, the name to its right, and a follow
 * button at the right edge, measured at screen width by a scaled height of 50. bindData stores the
 * member and its list position and shows the avatar, name and follow state. Until bindData has run
 * with a non-null member, every click is ignored. A click on the follow button follows or
 * unfollows, running the login flow first if nobody is logged in; any other click opens the
 * member's user page. A successful toggle is written back into member.isfollow and broadcast
 * through EventBus and EventDispatcher.
 */
package com.ralvadex.news.widget.comm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.CallbackHelper;
import common.FollowCallback;
import common.FollowRequest2;
import carmodel.presenter.ResultConsumer;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.news.model.MemberModel;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.event.FocusEvent;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.untils.ImageUrlUtils;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.untils.UserManager;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.DpUtils;
import com.ralvadex.news.widget.view.FocusView;
import com.google.gson.Gson;
import com.drarono.bundleforbundle.event.EventDispatcher;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 会员圈item
 */

public class ItemMemberView extends RelativeLayout implements View.OnClickListener {

    private CircleImageView avatarView;
    private TextView nameView;
    private FocusView focusView;
    /**
     * Null until bindData receives a non-null member, and onClick returns early while it is null;
     * toggleFollow reads and updates its isfollow.
     */
    private MemberModel.MemberList member;

    /**
     * Row index from bindData, sent with NewsFocusChangeEvent so listeners can find the changed
     * row.
     */
    private int position;
    private Context context;
    private int mode;
    private OnItemFocusListener focusListener;
    public static final int MODE_PRIMARY = 1;
    public static final int MODE_SECONDARY = 2;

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
        avatarView = new CircleImageView(context);
        avatarView.setOnClickListener(this);
        avatarView.setId(R.id.news_item_top_userpic);
        // The avatar uses the same scaled value for width and height, so it is square, and it is
        // vertically centred.
        LayoutParams params = new LayoutParams(DpUtils.scale(375, 45), DpUtils.scale(375, 45));
        params.leftMargin = DpUtils.scale(375, 20);
        params.addRule(CENTER_VERTICAL);
        addView(avatarView, params);

        nameView = new TextView(context);
        nameView.setOnClickListener(this);
        nameView.setId(R.id.news_item_top_username);
        nameView.setTextColor(ResourceUtils.getColor(R.color.news_color_333333));
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Positions the name relative to the avatar id set above, so the avatar must keep that id.
        params.addRule(RIGHT_OF, R.id.news_item_top_userpic);
        params.leftMargin = DpUtils.scale(375, 12);
        params.addRule(CENTER_VERTICAL);
        addView(nameView, params);

        // The button starts unfollowed with a 68x32 dp size until bindData sets the member's real
        // state.
        focusView = new FocusView(context, ResourceUtils.dp2px(68), ResourceUtils.dp2px(32), FocusView.State.STATE_UNFOCUS);
        focusView.setOnClickListener(this);
        focusView.setId(R.id.news_item_top_usernfocus);
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_RIGHT);
        params.addRule(CENTER_VERTICAL);
        params.rightMargin = DpUtils.scale(375, 20);
        addView(focusView, params);

        // The row listens too, so a tap outside the three children still reaches onClick and lands
        // in the user-page branch.
        setOnClickListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The second call below replaces this result, so the row's final size is always exact
        // screen width by scale(375, 50), whatever the parent offers.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(MeasureSpec.makeMeasureSpec(ResourceUtils.getScreenWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(DpUtils.scale(375, 50), MeasureSpec.EXACTLY));
    }

    public void bindData(int mode, MemberModel.MemberList member, int position) {
        // A null member is ignored and the previous binding is kept.
        if (member == null) return;
        this.member = member;
        this.mode = mode;
        this.position = position;
        ImageLoader.load(ImageUrlUtils.formatUrl(member.avatar), avatarView);
        nameView.setText(member.showName);
        // The button is shown again on every bind, and its state is reset from isfollow, e.g.
        // isfollow 5 gives STATE_ING_FOCUSED.
        focusView.setVisibility(View.VISIBLE);
        focusView.setState(toFocusState(member.isfollow));
    }


    //关注状态 0未关注 5进行中 其余为已关注
    private FocusView.State toFocusState(int isfollow) {
        if (isfollow == 5) return FocusView.State.STATE_ING_FOCUSED;
        return isfollow == 0 ? FocusView.State.STATE_UNFOCUS : FocusView.State.STATE_FOCUSED;
    }

    @Override
    public void onClick(View view) {
        if (null == member) return;
        if (view == focusView) {
            if (UserManager.getInstance().isLogin()) {
                toggleFollow();
            } else {
                // Needs context to be an Activity, or the cast throws. If login returns no
                // Observable, the click does nothing.
                Observable<Intent> loginResult = LoginHelper.login(((Activity) context));
                if (loginResult == null) return;
                loginResult.subscribe(new ResultConsumer<Intent>() {
                    @Override
                    public void accept(Intent intent) throws Exception {
                        // After a login result arrives, the toggle runs against whatever member is
                        // bound at that moment.
                        toggleFollow();
                    }
                }, new ResultConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A login error does not toggle; it only posts a refresh event for member
                        // lists.
                        EventBus.getDefault().post(new FocusEvent.FocusRefreshMemberEvent());
                    }
                });
            }
        } else {
            LoginHelper.openUserPage(context, 0, member.userId);
        }
    }

    private void toggleFollow() {
        // Only a follow shows the in-progress state at once; an unfollow leaves the button as it
        // is until the server answers.
        if (member.isfollow == 0)
            focusView.setState(FocusView.State.STATE_FOCUSING);
        // Any isfollow other than 0, including 5, counts as followed, so the request unfollows;
        // e.g. isfollow 5 gives follow false and backupState STATE_FOCUSED.
        boolean follow = member.isfollow == 0 ? true : false;
        // The state to restore on failure is the one before the click: unfollowed when following,
        // followed when unfollowing.
        final FocusView.State backupState = follow ? FocusView.State.STATE_UNFOCUS : FocusView.State.STATE_FOCUSED;
        // The user id is sent as a string by concatenating it with an empty string.
        new FollowRequest2().follow(member.userId + "", follow, new FollowCallback<HttpResult<FollowResultModel>>() {
            @Override
            public void onSuccess(String call, HttpResult<FollowResultModel> result) {
                if (result.status == 1) {
                    // attentionType 1 shows followed and 0 shows unfollowed; any other value
                    // leaves the button unchanged but is still stored and broadcast below.
                    if (result.data.attentionType == 1) {
                        focusView.setState(FocusView.State.STATE_FOCUSED);
                        ToastUtils.show("关注成功");
                    } else if (result.data.attentionType == 0) {
                        focusView.setState(FocusView.State.STATE_UNFOCUS);
                        ToastUtils.show("取消关注成功");
                    }
                    // Storing the server's answer makes the next click go the other way.
                    member.isfollow = result.data.attentionType;
                    EventBus.getDefault().post(new NewsEvent.NewsFocusChangeEvent(result.data.attentionType, member.userId, position));
                    UserInfo userInfo = new UserInfo();
                    userInfo.uid = member.userId;
                    userInfo.followType = result.data.attentionType;
                    // Sends the same change, serialised as a UserInfo JSON with uid and
                    // followType, under event code 1006.
                    EventDispatcher.getInstance().sendEvent(1006, new Gson().toJson(userInfo));
                } else {
                    // A status other than 1 counts as failure and restores the pre-click state
                    // with no toast.
                    focusView.setState(backupState);
                }
            }

            @Override
            public void onError(String call, Throwable tr) {
                focusView.setState(backupState);
                // The toast text follows the direction of the request, not the server's reply.
                if (!follow) {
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


    public interface OnItemFocusListener {
        void onFocusChanged(boolean follow, int row, int col);
    }
}
