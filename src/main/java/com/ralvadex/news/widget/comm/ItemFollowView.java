/*
 * Renders one row of a follow list as a RelativeLayout built in code: a round avatar, a one-line
 * name with a fans-count line under it, an optional car logo and a follow button on the right. The
 * constructors run initView once to create the children, and bind fills them from a FansAndFollow
 * item and keeps its type and list position. The button is offered only for another user the
 * current user does not follow yet. A tap on it goes through onClick, which logs the user in first
 * if needed, and then toggleFollow. toggleFollow sends the request and, on success, updates the
 * item, the button, EventBus, the listener and EventDispatcher.
 */
package com.ralvadex.news.widget.comm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.FollowCallback;
import common.FollowRequest2;
import carmodel.presenter.ResultConsumer;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.FansAndFollow;
import com.ralvadex.news.model.FollowResultModel;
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

public class ItemFollowView extends RelativeLayout implements View.OnClickListener {

    private CircleImageView avatarView;
    private TextView userNameView;
    private TextView fansCountView;
    private Context context;
    private ImageView carImageView;
    private FocusView focusView;
    /**
     * Item from the last bind. It is null before the first bind, which makes onClick ignore taps.
     * The async callbacks compare it with their captured item to detect a rebind.
     */
    private FansAndFollow data;
    /**
     * Value passed to bind. It matters only on the login-failure path.
     */
    private int type;
    public static final int TYPE_FAN = 1;
    public static final int TYPE_FOCUS = 2;
    private int position;
    /**
     * Told about each successful follow change, with the new state, userId and position.
     */
    private OnItemFocusListener listener;

    public void setOnItemFocusListener(OnItemFocusListener listener) {
        this.listener = listener;
    }

    public interface OnItemFocusListener {
        void onItemFocus(boolean focus, int userId, int position);
    }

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

    /**
     * Unlike the button, the name has no CENTER_VERTICAL rule, so it keeps to the top. The count
     * sits below it, aligned to its left edge, and the car logo sits right of the name at its top.
     */
    private void initView(Context context) {
        this.context = context;

        avatarView = new CircleImageView(context);
        avatarView.setOnClickListener(this);
        avatarView.setId(R.id.news_item_top_userpic);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DpUtils.scale(375f, 45), DpUtils.scale(375f, 45));
        lp.leftMargin = DpUtils.scale(375f, 20);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(avatarView, lp);

        userNameView = new TextView(context);
        userNameView.setMaxLines(1);
        userNameView.setMaxEms(10);
        userNameView.setOnClickListener(this);
        userNameView.setId(R.id.news_item_top_username);
        userNameView.setTextColor(ResourceUtils.getColor(R.color.news_color_333333));
        userNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        LayoutParams lp2 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp2.addRule(RelativeLayout.RIGHT_OF, R.id.news_item_top_userpic);
        lp2.leftMargin = DpUtils.scale(375f, 12);
        addView(userNameView, lp2);

        fansCountView = new TextView(context);
        fansCountView.setId(R.id.news_item_top_fans_count);
        fansCountView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        fansCountView.setTextColor(ResourceUtils.getColor(R.color.news_color_999999));
        LayoutParams lp3 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp3.addRule(RelativeLayout.BELOW, R.id.news_item_top_username);
        lp3.addRule(RelativeLayout.ALIGN_LEFT, R.id.news_item_top_username);
        lp3.topMargin = DpUtils.scale(375f, 5);
        addView(fansCountView, lp3);

        carImageView = new ImageView(context);
        carImageView.setId(R.id.news_item_car_image);
        LayoutParams lp4 = new LayoutParams(ResourceUtils.dp2px(20.0F), ResourceUtils.dp2px(20.0F));
        lp4.addRule(RelativeLayout.RIGHT_OF, R.id.news_item_top_username);
        lp4.leftMargin = DpUtils.scale(375f, 5);
        addView(carImageView, lp4);

        // Fixed 68×32 dp button starting unfollowed; bind decides whether it is shown at all.
        focusView = new FocusView(context, ResourceUtils.dp2px(68.0F), ResourceUtils.dp2px(32.0F), FocusView.State.STATE_UNFOCUS);
        focusView.setOnClickListener(this);
        focusView.setId(R.id.news_item_top_usernfocus);
        LayoutParams lp5 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp5.addRule(RelativeLayout.CENTER_VERTICAL);
        lp5.rightMargin = DpUtils.scale(375f, 20);
        addView(focusView, lp5);

        // Taps on the row, avatar or name all reach onClick and open the user page.
        setOnClickListener(this);
    }

    /**
     * The second super call replaces the first with EXACTLY specs, fixing the row at full screen
     * width and DpUtils.scale(375f, 50) high.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(MeasureSpec.makeMeasureSpec(ResourceUtils.getScreenWidth(), MeasureSpec.EXACTLY)
                , MeasureSpec.makeMeasureSpec(DpUtils.scale(375f, 50), MeasureSpec.EXACTLY));
    }

    /**
     * A null item returns early and leaves the old content. The count line shows fansCount
     * formatted by ResourceUtils.formatCount, followed by a fixed suffix. The car logo is hidden
     * when identityCarLogo is null or empty.
     */
    @SuppressLint("SetTextI18n")
    public void bind(int type, FansAndFollow data, int position) {
        if (data == null) return;
        this.data = data;
        this.type = type;
        this.position = position;
        String name = data.avatarPath;
        fansCountView.setVisibility(VISIBLE);
        fansCountView.setText(ResourceUtils.formatCount(data.fansCount) + "人关注");
        ImageLoader.loadAvatar(ImageUrlUtils.formatUrl(name), avatarView);
        avatarView.setIndentify(data.bigVType);
        if (TextUtils.isEmpty(data.identityCarLogo)) carImageView.setVisibility(GONE);
        else {
            carImageView.setVisibility(VISIBLE);
            ImageLoader.loadImage(data.identityCarLogo, 0, carImageView);
        }
        userNameView.setText(data.showName);
        //判断是否为自己，别人是否被我关注
        if(!UserManager.getInstance().isCurrentUser(data.userId)){
            if(this.data.attentionType == 0) {
                focusView.setVisibility(VISIBLE);
                focusView.setState(FocusView.State.STATE_UNFOCUS);
            }else {
                focusView.setVisibility(GONE);
            }
        }else{
            focusView.setVisibility(GONE);
        }

    }

    /**
     * Maps attentionType 0 to STATE_UNFOCUS and 5 to STATE_ING_FOCUSED; every other value maps to
     * STATE_FOCUSED.
     */
    private FocusView.State toFocusState(int followType) {
        if (followType == 5) return FocusView.State.STATE_ING_FOCUSED;
        return followType == 0 ? FocusView.State.STATE_UNFOCUS : FocusView.State.STATE_FOCUSED;
    }

    @Override
    public void onClick(View view) {
        if (data == null) return;
        if (view == focusView) {
            if (UserManager.getInstance().isLogin()) toggleFollow();
            else {
                // A non-Activity context makes this cast throw ClassCastException. A null login
                // Observable ends the tap silently.
                Observable<Intent> loginSource = LoginHelper.login((Activity) context);
                if (loginSource == null) return;
                loginSource.subscribe(new ResultConsumer<Intent>() {
                    @Override
                    public void accept(Intent intent) throws Exception {
                        // After a successful login the follow request runs for whichever item is
                        // bound then.
                        toggleFollow();
                    }
                }, new ResultConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Login failure posts FocusRefreshFocusEvent for TYPE_FOCUS, and
                        // FocusRefreshFanEvent for any other type.
                        if (type == TYPE_FOCUS)
                            EventBus.getDefault().post(new FocusEvent.FocusRefreshFocusEvent());
                        else
                            EventBus.getDefault().post(new FocusEvent.FocusRefreshFanEvent());
                    }
                });
            }
        } else {
            LoginHelper.openUserPage(context, 0, data.userId);
        }
    }

    /**
     * attentionType 0 sends follow=true and shows STATE_FOCUSING while waiting. Any other value
     * sends an unfollow without changing the button first. revertState depends only on the
     * direction: a follow reverts to STATE_UNFOCUS and an unfollow to STATE_FOCUSED. For example,
     * attentionType 5 reverts to STATE_FOCUSED, not STATE_ING_FOCUSED.
     */
    private void toggleFollow() {
        if (data.attentionType == 0)
            focusView.setState(FocusView.State.STATE_FOCUSING);
        final boolean follow = data.attentionType == 0;
        final FocusView.State revertState = !follow ? FocusView.State.STATE_FOCUSED : FocusView.State.STATE_UNFOCUS;
        // Captured because the view may be recycled and rebound before the response. Updates go to
        // this item, and the button changes only while data still refers to it.
        final FansAndFollow item = data;
        final int itemPosition = position;
        new FollowRequest2().requestFollow(data.userId + "", follow, new FollowCallback<HttpResult<FollowResultModel>>() {
            @Override
            public void onSuccess(String bitUserId, HttpResult<FollowResultModel> result) {
                // Status 1 means success. A result type of 1 shows the followed state and 0 the
                // unfollowed state, each with a toast. Other values skip both but still flow to
                // the notifications.
                if (result.status == 1) {
                    if (result.data.attentionType == 1) {
                        item.attentionType = result.data.attentionType;
                        if (data == item) focusView.setState(FocusView.State.STATE_FOCUSED);
                        ToastUtils.show("关注成功");
                    } else if (result.data.attentionType == 0) {
                        item.attentionType = result.data.attentionType;
                        if (data == item) focusView.setState(FocusView.State.STATE_UNFOCUS);
                        ToastUtils.show("取消关注成功");
                    }
                    item.attentionType = result.data.attentionType;
                    // Other screens learn the new type through EventBus. The listener gets true
                    // for any nonzero type, with the captured userId and position.
                    EventBus.getDefault().post(new NewsEvent.NewsFocusChangeEvent(result.data.attentionType, item.userId, itemPosition));
                    if (listener != null)
                        listener.onItemFocus(result.data.attentionType != 0, item.userId, itemPosition);
                    //通知其他模块关注状态变化
                    UserInfo mUserInfo = new UserInfo();
                    mUserInfo.uid = item.userId;
                    mUserInfo.followType = result.data.attentionType;
                    // The change is also serialized with Gson as a UserInfo of uid and followType
                    // and sent through EventDispatcher under code 1006.
                    String mUserInfoString = new Gson().toJson(mUserInfo);
                    EventDispatcher.getInstance().sendEvent(1006, mUserInfoString);

                } else if (data == item) focusView.setState(revertState);
            }
            @Override
            public void onError(String bitUserId, Throwable e) {
                // On a request error the button returns to revertState if the row still shows this
                // item, and a toast names the failed direction.
                if (data == item) focusView.setState(revertState);
                if (!follow) ToastUtils.show("取消关注失败");
                else ToastUtils.show("关注失败");
            }


        });
    }
}
