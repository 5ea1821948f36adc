/*
 * A title bar for a personal profile page. It inflates a layout with a back button, avatar, badge
 * icon, title text, user title view and follow button, and the overridden setAlpha fades these in.
 * Callers set userId and pass profile data to setDataToView, and setNormalTitle hides the profile
 * parts again. A click on the follow button checks login and blacklist status, shows an
 * in-progress state and sends a follow or unfollow request; on success it stores and broadcasts
 * the new status, and updateFollowState applies such broadcasts for the same user. onClick,
 * setAlpha and updateFollowState all read and write the shared personalInfo.
 */
package com.ralvadex.personalcenter.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import common.FollowChangedEvent;
import common.FollowRequest;

import com.ralvadex.libcommon.tools.LogUtil;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.model.PersonalInfo;
import com.ralvadex.personalcenter.tools.AvatarUtil;
import com.ralvadex.personalcenter.tools.LoginHelper;
import com.ralvadex.personalcenter.widgets.AvatarImageView;
import com.google.gson.Gson;
import com.drarono.bundleforbundle.event.EventDispatcher;
import com.drarono.viewmodel.user.model.User;

import org.greenrobot.eventbus.EventBus;

public class      PersonalTitleView extends FrameLayout implements View.OnClickListener{

    private static final String TAG = "PersonalTitleView";
    private ImageButton backButton;
    private AvatarImageView userImage;
    private FocusViewBlue focusView;
    private TextView titleText;
    private DetialTitleUserView userTitleView;
    /**
     * The construction context. onClick casts it to Activity to open login, while the back button
     * checks getContext() instead.
     */
    private Context context;
    private TitleCallBack callBack;
    /**
     * Stays null until setDataToView gets non-null data. onClick, setAlpha and updateFollowState
     * treat null as nothing to show or change.
     */
    private PersonalInfo personalInfo;
    /**
     * The shown profile's id, 0 until setUserId is called. It is compared with
     * LoginHelper.getUserId() to hide the follow button on one's own profile, and it is sent in
     * follow requests and events.
     */
    private int userId;
    private ImageView vipIcon;


    public PersonalTitleView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PersonalTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }



    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(getContext()).inflate(R.layout.personcenter_title_personal,this,true);
        backButton = (ImageButton) findViewById(R.id.back);
        titleText = (TextView) findViewById(R.id.layout);
        userImage = (AvatarImageView) findViewById(R.id.user_image);
        vipIcon = (ImageView) findViewById(R.id.iv_big_v);
        setUserImgVisibility(INVISIBLE);
        userTitleView = (DetialTitleUserView) findViewById(R.id.title_layout);
        focusView = (FocusViewBlue) findViewById(R.id.focus_view);
        focusView.useWhiteFocusedText();
        focusView.setOnClickListener(this);
        focusView.setVisibility(INVISIBLE);
        backButton.setOnClickListener(this);
        // Every title part starts hidden or fully transparent, and only setAlpha makes them
        // visible later.
        setUserImgAlpha(0);
        titleText.setAlpha(0);
        titleText.setVisibility(INVISIBLE);
    }

    private void setUserImgVisibility(int visibility){
        userImage.setVisibility(visibility);
        vipIcon.setVisibility(visibility);
    }

    public void setUserId(int userId){
        this.userId = userId;
    }

    public void setCallBack(TitleCallBack callBack){
        this.callBack = callBack;
    }

    @Override
    @SuppressLint("CheckResult")
    public void onClick(View v) {
        // Back calls the hosting Activity's back handling, and only when the view's context is an
        // Activity.
        if(v== backButton){
            if(getContext() instanceof Activity){
                ((Activity) getContext()).onBackPressed();
            }
        }else if(v == focusView){

            // When not logged in, the click opens login and stops. The cast expects an Activity
            // context, and any exception from it is only printed.
            if(!LoginHelper.isLogin()) {
                try {
                    LoginHelper.toLogin((Activity) context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            FollowRequest followRequest = new FollowRequest();
            if(personalInfo == null){
                return;
            }
            // A blackStatus of 1 blocks following: a toast is shown and no request is sent.
            if(personalInfo.blackStatus == 1){
                ToastUtils.showToast("请先解除黑名单");
                return;
            }
            String uidStr = String.valueOf(userId);
            // followStatus 1 or 2 counts as followed, so the click sends an unfollow; any other
            // value sends a follow. For example, followStatus 2 gives isFocused true,
            // rollbackState STATE_FOCUSED and follow(uidStr, false).
            boolean isFocused = personalInfo.followStatus == 1 || personalInfo.followStatus == 2;
            final FocusState rollbackState = isFocused ? FocusState.STATE_FOCUSED : FocusState.STATE_UNFOCUS;
            // The button shows the in-progress state while the request runs, and rollbackState
            // restores its previous look on failure.
            focusView.setState(FocusState.STATE_FOLLOWING);
            followRequest.follow(uidStr, !isFocused)
                    .subscribe(result -> { //关注取消关注的结果
                        // Only status 1 counts as success. If attentionType is neither 0 nor 1,
                        // the button state comes from toFocusState, and that value is still
                        // stored and broadcast.
                        if(result.status == 1) {
                            if (result.data.attentionType == 1) {
                                focusView.setState(FocusState.STATE_FOCUSED);
                                ToastUtils.showToast("关注成功");
                            } else if(result.data.attentionType == 0) {
                                focusView.setState(FocusState.STATE_UNFOCUS);
                                ToastUtils.showToast("取消关注");
                            } else {
                                focusView.setState(toFocusState(result.data.attentionType));
                            }
                            personalInfo.followStatus = result.data.attentionType;
                            // The new status goes out on two channels: a User serialized to JSON
                            // under event code 1006 through EventDispatcher, and a
                            // FollowChangedEvent with its last argument true on EventBus.
                            User user = new User();
                            user.uid = userId;
                            user.followType = result.data.attentionType;
                            Gson gson = new Gson();
                            String data = gson.toJson(user);
                            EventDispatcher.getInstance().sendEvent(1006, data);
                            EventBus.getDefault().post(
                                    new FollowChangedEvent(result.data.attentionType, userId,true));
                        } else {
                            focusView.setState(rollbackState);
                        }
                    }, throwable -> { //关注取消关注出错
                        // An error rolls the button back and shows a toast chosen by the direction
                        // of the change that was tried.
                        focusView.setState(rollbackState);
                        if (isFocused) {
                            ToastUtils.showToast("取消关注失败");
                        } else {
                            ToastUtils.showToast("关注失败");
                        }
                    });
        }
    }

    /**
     * The back icon depends on whether data has loaded: the arrow icon before setDataToView, the
     * white icon after it. The avatar, badge, user title and title text are then removed from
     * layout until setAlpha is called.
     */
    public void setNormalTitle(){
        if(personalInfo == null){
            backButton.setImageResource(R.drawable.personcenter_ic_arrow_back);
        }else{
            backButton.setImageResource(R.drawable.personcenter_ico_back_white);
        }

        setUserImgVisibility(GONE);
        userTitleView.setVisibility(GONE);
        titleText.setVisibility(GONE);
        LogUtil.log(TAG,"setNormalTitle mLayout alpha : "+titleText.getAlpha()+" visiblity : "+(titleText.getVisibility() == VISIBLE));
    }

    public void setFocusState(FocusState state){
        focusView.setState(state);
    }

    /**
     * This override never calls super, so the frame's own alpha is left alone and the value drives
     * the children instead. For example, at 0.5 the arrow icon, title, avatar and user view are
     * all at 0.5; at 0 or below the white back icon is fully opaque and the rest is transparent.
     */
    @Override
    public void setAlpha(float alpha) {

        if(alpha <= 0){
            backButton.setImageResource(R.drawable.personcenter_ico_back_white);
        }else{
            backButton.setImageResource(R.drawable.personcenter_ic_arrow_back);
        }
        titleText.setVisibility(VISIBLE);
        setUserImgVisibility(VISIBLE);
        userTitleView.setVisibility(VISIBLE);
        backButton.setAlpha(alpha <= 0 ? 1 : alpha);
        focusView.setAlpha(alpha);
        // The follow button is shown only above 0 alpha, on another user's profile, after data has
        // loaded and while followStatus is 0. Otherwise it is GONE.
        focusView.setVisibility(alpha > 0 && LoginHelper.getUserId() != userId && personalInfo != null && personalInfo.followStatus == 0 ? VISIBLE : GONE);
        titleText.setAlpha(alpha);
        setUserImgAlpha(alpha);
        userTitleView.setAlpha(alpha);
        LogUtil.log(TAG,"setAlpha mLayout alpha : "+titleText.getAlpha()+" visiblity : "+(titleText.getVisibility() == VISIBLE));
    }

    private void setUserImgAlpha(float alpha) {
        userImage.setAlpha(alpha);
        vipIcon.setAlpha(alpha);

    }

    /**
     * Clears the avatar and the user title data but keeps personalInfo, so the follow logic still
     * works on the last profile.
     */
    public void clearData() {
        userImage.setImageDrawable(null);
        userTitleView.setPersonalDataToView(null);
    }

    public void setDataToView(PersonalInfo personalInfo){
        if(personalInfo == null)
            return;
        this.personalInfo = personalInfo;
        userTitleView.setPersonalDataToView(personalInfo);
        userImage.setImageURI(Uri.parse(personalInfo.avator));
        AvatarUtil.loadAvatar(personalInfo.avator,userImage);
        // authStatus picks the badge drawable through AvatarUtil.
        vipIcon.setImageDrawable(AvatarUtil.getAuthDrawable(personalInfo.authStatus));
        backButton.setImageResource(R.drawable.personcenter_ico_back_white);
        // The follow button appears only on another user's profile that is not yet followed.
        // toFocusState(0) gives STATE_UNFOCUS.
        if(LoginHelper.getUserId() != userId && personalInfo.followStatus==0) {
            focusView.setVisibility(VISIBLE);
            focusView.setState(toFocusState(personalInfo.followStatus));
        }else {
            focusView.setVisibility(GONE);
        }
        // The method ends with setNormalTitle, which hides the title parts again. Because
        // personalInfo is now set, the back icon stays white.
        setNormalTitle();

    }

    /**
     * Only events for this userId apply. followStatus 1 or 2 hides the button, and any other value
     * shows it as unfollowed. This matches onClick, which treats 2 as followed.
     */
    public void updateFollowState(FollowChangedEvent followChangedEvent) {
        if (followChangedEvent == null || personalInfo == null) {
            return;
        }
        if (userId == followChangedEvent.userId) {
            personalInfo.followStatus = followChangedEvent.followStatus;
            boolean followed = followChangedEvent.followStatus == 1 || followChangedEvent.followStatus == 2;
            focusView.setVisibility(followed ? GONE : VISIBLE);
            focusView.setState(followed ?
                    (followChangedEvent.pending ? FocusState.STATE_FOLLOWING : FocusState.STATE_FOCUSED) : FocusState.STATE_UNFOCUS);
        }
    }


    /**
     * Maps a status code to a button state: 5 is in progress, 0 is not followed, and any other
     * value is followed. For example, 2 gives STATE_FOCUSED.
     */
    private FocusState toFocusState(int type) {
        if (type == 5) {
            return FocusState.STATE_FOLLOWING;
        }

        return type == 0 ? FocusState.STATE_UNFOCUS : FocusState.STATE_FOCUSED;
    }

    public interface TitleCallBack{
        void onTitleAction();
    }
}
