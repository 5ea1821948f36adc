/*
 * Builds a fixed-height title bar in code, made of a back button, an author avatar, a follow
 * button, a "more" button and a container holding a DetialTitleUserView. initView creates and
 * positions the children. setUserInfo binds an author, and updateVisibility decides which children
 * show. A follow click either starts login for a guest or sends a follow or unfollow request. On
 * failure the request rolls the button back; on success it updates followType and broadcasts the
 * change through EventDispatcher and EventBus. onNewsFocusChanged applies such a change to this
 * bar when the uid matches.
 */
package com.ralvadex.news.widget.comm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import common.CallbackHelper;
import common.FollowCallback;
import common.FollowRequest2;
import carmodel.presenter.ResultConsumer;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.analytics.ContentTypeMapper;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.untils.UserManager;
import com.ralvadex.news.untils.ImageUrlUtils;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.widget.newsdetial.DetialTitleUserView;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.DpUtils;
import com.ralvadex.news.widget.view.FocusView;
import com.google.gson.Gson;
import com.drarono.bundleforbundle.event.EventDispatcher;

import io.reactivex.Observable;
import org.greenrobot.eventbus.EventBus;

public class TitleUserInfoView extends RelativeLayout implements View.OnClickListener {
    /**
     * 返回
     */
    private ImageView backButton;

    /**
     * 用户头像
     */
    private CircleImageView avatarImage;

    /**
     * 关注
     */
    private FocusView focusView;

    /**
     * 更多
     */
    private ImageView moreButton;

    /**
     * detal用户的视图
     */
    private DetialTitleUserView userView;

    /**
     * Null until setUserInfo gets a non-null author. While it is null, onClick ignores follow and
     * avatar clicks. Its followType is changed in place by a successful request and by
     * onNewsFocusChanged.
     */
    private UserInfo userInfo;
    private Context context;
    private FrameLayout userContainer;

    /**
     * Set only by a non-null setUserInfo call, so a null call keeps the previous value.
     */
    private boolean showFocus;

    /**
     * The last contentVisible value passed to updateVisibility. onNewsFocusChanged reads it to
     * keep the follow button hidden while content is hidden.
     */
    private boolean contentVisible;

    public void setOnChangeNewsFontSizeListener(OnChangeNewsFontSizeListener changeFontSizeListener) {
        this.changeFontSizeListener = changeFontSizeListener;
    }

    /**
     * Called when "more" is clicked; if it is null, that click does nothing.
     */
    private OnChangeNewsFontSizeListener changeFontSizeListener;

    public TitleUserInfoView(Context context) {
        super(context);
        initView(context);
    }

    public TitleUserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TitleUserInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors call this method. Each child gets an id so the RelativeLayout rules
     * can place the others against it. The avatar sits right of back, follow sits left of more,
     * and the user container is bounded between the avatar and the follow button.
     */
    private void initView(Context context) {
        this.context = context;

        this.setBackgroundColor(ResourceUtils.getColor(R.color.news_comm_color_FFFFFF));
        backButton = new ImageView(context);
        backButton.setOnClickListener(this);
        backButton.setId(R.id.news_title_back);
        backButton.setImageResource(R.drawable.news_ic_arrow_back);
        // Back, avatar and bar sizes come from DpUtils.scale against a 375 base, while the follow
        // button size and the container margins use dp2px.
        LayoutParams backParam = new LayoutParams(DpUtils.scale(375f, 24), DpUtils.scale(375f, 24));
        backParam.addRule(ALIGN_PARENT_LEFT);
        backParam.leftMargin = DpUtils.scale(375f, 20);
        backParam.addRule(RelativeLayout.CENTER_VERTICAL);
        this.addView(backButton, backParam);

        avatarImage = new CircleImageView(context);
        avatarImage.setOnClickListener(this);
        avatarImage.setId(R.id.news_title_user_iamge);
        LayoutParams avatarParam = new LayoutParams(DpUtils.scale(375f, 32), DpUtils.scale(375f, 32));
        avatarParam.addRule(CENTER_VERTICAL);
        avatarParam.leftMargin = DpUtils.scale(375f, 20);
        avatarParam.addRule(RIGHT_OF, R.id.news_title_back);
        this.addView(avatarImage, avatarParam);

        moreButton = new ImageView(context);
        moreButton.setImageResource(R.drawable.news_ic_more);
        moreButton.setId(R.id.news_item_top_more);
        moreButton.setOnClickListener(this);
        LayoutParams moreParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        moreParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        moreParam.addRule(RelativeLayout.CENTER_VERTICAL);
        moreParam.rightMargin = DpUtils.scale(375f, 20);
        this.addView(moreButton, moreParam);

        focusView = new FocusView(context, ResourceUtils.dp2px(68.0F), ResourceUtils.dp2px(32.0F), FocusView.State.STATE_UNFOCUS);
        focusView.setOnClickListener(this);
        focusView.setType(4);
        focusView.setId(R.id.news_item_top_usernfocus);
        LayoutParams focusParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        focusParam.addRule(RelativeLayout.CENTER_VERTICAL);
        focusParam.addRule(LEFT_OF, R.id.news_item_top_more);
        focusParam.rightMargin = DpUtils.scale(375f, 20);
        this.addView(focusView, focusParam);

        userContainer = new FrameLayout(context);

        LayoutParams userContainerParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        userContainerParam.addRule(RIGHT_OF, R.id.news_title_user_iamge);
        userContainerParam.addRule(LEFT_OF, R.id.news_item_top_usernfocus);
        userContainerParam.leftMargin = ResourceUtils.dp2px(8.0F);
        userContainerParam.rightMargin = ResourceUtils.dp2px(8.0F);
        userContainerParam.addRule(RelativeLayout.CENTER_VERTICAL);
        this.addView(userContainer, userContainerParam);


        userView = new DetialTitleUserView(context);

        LayoutParams userParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        userContainer.addView(userView, userParam);


        // Starts with the avatar and user view hidden and "more" shown. The follow button is
        // hidden because userInfo is still null.
        updateVisibility(false, true);

    }

    /**
     * These values are used only in the analytics event sent on a follow click. If this is never
     * called, the id stays null and the type stays 0.
     */
    public void setAnalyticsSource(String newsId, int contentType) {
        this.sourceId = newsId;
        this.sourceType = contentType;
    }

    /**
     * The follow button shows only when an author is set, showFocus is true, the logged-in uid
     * differs from the author's uid, followType is 0, and contentVisible is true. For example,
     * when the author is the current user it stays GONE whatever contentVisible is.
     */
    public void updateVisibility(boolean contentVisible, boolean showMore) {
        int visibility = contentVisible ? VISIBLE : GONE;
        this.contentVisible = contentVisible;
        userView.setVisibility(visibility);
        avatarImage.setVisibility(visibility);
        moreButton.setVisibility(showMore ? VISIBLE : GONE);
        if (userInfo != null && showFocus) {
            if (UserManager.getInstance().getUserId() != (userInfo.uid) && userInfo.followType == 0) {
                focusView.setVisibility(visibility);
            } else {
                focusView.setVisibility(GONE);
            }
        } else {
            focusView.setVisibility(GONE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The second measure pass with EXACTLY specs sets the final size. Width becomes the screen
        // width and height becomes DpUtils.scale(375f, 40), whatever the parent asked for.
        super.onMeasure(MeasureSpec.makeMeasureSpec(ResourceUtils.getScreenWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(DpUtils.scale(375f, 40), MeasureSpec.EXACTLY));
    }

    /**
     * A null author resets the avatar to the placeholder image and clears userInfo and the user
     * view, but leaves showFocus as it was.
     */
    public void setUserInfo(UserInfo userInfo, boolean showFocus) {

        if (userInfo == null) {
            ImageLoader.loadImage("", avatarImage, R.drawable.news_user_image);
            this.userInfo = null;
            userView.setDataToView(null);
            avatarImage.setIndentifySmall(null);
            return;
        }

        this.showFocus = showFocus;
        this.userInfo = userInfo;
        ImageLoader.loadImage(ImageUrlUtils.formatUrl(userInfo.avatarpath), avatarImage);
        avatarImage.setIndentifySmall(this.userInfo);
        //设置关注状态
        focusView.setState(toFocusState(userInfo.followType));
        // Hidden even for an unfollowed author, so the caller must call updateVisibility
        // afterwards to show it.
        focusView.setVisibility(GONE);
        //设置显示内容
        userView.setDataToView(userInfo);
    }

    /**
     * 5 maps to STATE_ING_FOCUSED, 0 to STATE_UNFOCUS and every other value to STATE_FOCUSED, so
     * for example 1 gives STATE_FOCUSED.
     */
    private FocusView.State toFocusState(int state) {

        return state == 5 ? FocusView.State.STATE_ING_FOCUSED :
                state == 0 ? FocusView.State.STATE_UNFOCUS : FocusView.State.STATE_FOCUSED;
    }

    @Override
    public void onClick(View view) {

        // Finishes only when the context is an Activity. There is no return, but the later view
        // checks cannot match backButton.
        if (view == backButton) {
            if (getContext() instanceof Activity) ((Activity) getContext()).finish();
        }

        // This check runs before the null userInfo guard, so "more" works even with no author
        // bound.
        if (view == moreButton) {//更多设置
            if (changeFontSizeListener != null) {
                changeFontSizeListener.onChangeNewsFontSize();
            }
        }

        if (userInfo == null) {
            return;
        }

        if (view == focusView) {
            // Sent on every follow click before the login check, so guest clicks are counted too.
            AnalyticsTracker.create()
                    .setEventName("guanzhu")
                    .setContentId(sourceId)
                    .setContentType(ContentTypeMapper.getTypeName(sourceType))
                    .send();
            if (!UserManager.getInstance().isLoggedIn()) {

                try {//游客登录
                    // Casts the context to Activity. A ClassCastException, like any other
                    // exception here, lands in the catch below and is only printed.
                    Observable<Intent> intentSource = LoginHelper.startLogin((Activity) context);

                    // A null observable means no login flow was started, so the click ends here.
                    if (intentSource == null) return;
                    // Both consumers have empty handler bodies, so this click only starts login
                    // and sends no follow request afterwards.
                    intentSource.subscribe(new ResultConsumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            handleIntent((Intent) o);
                        }

                        public void handleIntent(Intent intent) throws Exception {

                        }
                    }, new ResultConsumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            handleThrowable((Throwable) o);
                        }

                        public void handleThrowable(Throwable throwable) throws Exception {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {//登陆成功

                // followType 0 means a follow request and shows FOCUSING at once; any other value
                // means an unfollow request. For example, followType 1 sends an unfollow and
                // leaves the button as it was until the response arrives.
                final boolean isFollowAction;
                if (userInfo.followType == 0) {
                    this.focusView.setState(FocusView.State.STATE_FOCUSING);
                }
                isFollowAction = userInfo.followType == 0;
                // This is the state to roll back to if the request fails. It is the state that
                // toFocusState gives for the current followType.
                final FocusView.State sourceState = toFocusState(userInfo.followType);
                // The numeric uid is turned into a string by concatenation.
                new FollowRequest2().follow((userInfo.uid) + "", isFollowAction, new FollowCallback() {

                    @Override
                    public void onSuccess(String requestUrl, Object result) {
                        handleResult(requestUrl, (HttpResult<FollowResultModel>) result);
                    }

                    public void handleResult(String requestUrl, HttpResult<FollowResultModel> result) {

                        // Success needs a non-null result, non-null data and status 1; anything
                        // else rolls the button back.
                        if (result != null && result.data != null && result.status == 1) {
                            if (result.data.attentionType == 1) {//关注
                                ToastUtils.showToast("关注成功");
                            } else if (result.data.attentionType == 0) {//取消关注
                                ToastUtils.showToast("取消关注成功");
                            }
                            // attentionType is stored even when it is neither 1 nor 0, and then no
                            // toast is shown. This callback does not set the button to the new
                            // state itself.
                            userInfo.followType = result.data.attentionType;
                            String s = new Gson().toJson(userInfo);
                            // Other listeners get the updated author both as a Gson JSON string
                            // under event 1006 and as a NewsFocusChangeEvent carrying the new type
                            // and the uid.
                            EventDispatcher.getInstance().sendEvent(1006, s);
                            EventBus.getDefault().post(new NewsEvent.NewsFocusChangeEvent(result.data.attentionType, userInfo.uid));
                        } else {
                            focusView.setState(sourceState);
                        }
                    }

                    @Override
                    public void onError(String errorUrl, Throwable e) {
                        // Restores the state taken before the request and picks the toast by the
                        // direction that was attempted.
                        focusView.setState(sourceState);
                        if (!isFollowAction) {
                            ToastUtils.showToast("取消关注失败");
                        } else {
                            ToastUtils.showToast("关注失败");
                        }
                    }

                    @Override
                    public boolean isValid() {
                        return CallbackHelper.isValid(this);
                    }
                });
            }
        } else if (view == avatarImage) {//用户信息
            LoginHelper.openUserPage(context, 0, userInfo.uid);
        }
    }

    public interface OnChangeNewsFontSizeListener {
        void onChangeNewsFontSize();
    }


    /**
     * Content id for the follow analytics event, set by setAnalyticsSource.
     */
    private String sourceId;

    /**
     * Content type passed through ContentTypeMapper for the same event.
     */
    private int sourceType;

    /**
     * The handler writes the event state into followType, so the next follow click picks its
     * direction from it. For example, an event with state 0 makes the next click send a follow. It
     * never makes the button visible, even for state 0.
     */
    public void onNewsFocusChanged(NewsEvent.NewsFocusChangeEvent event) {
        if (event == null || userInfo == null) {
            return;
        }
        if (userInfo.uid == event.userId) {
            userInfo.followType = event.state;
            // Only events for the same uid apply. State 1, a follow that just succeeded, shows
            // STATE_ING_FOCUSED and any other state shows as toFocusState maps it. The button is
            // hidden while content is not visible; otherwise its visibility is left as is.
            focusView.setState(event.state == 1 ? FocusView.State.STATE_ING_FOCUSED : toFocusState(event.state));
            if (!contentVisible) {
                focusView.setVisibility(GONE);
            }
        }
    }
}
